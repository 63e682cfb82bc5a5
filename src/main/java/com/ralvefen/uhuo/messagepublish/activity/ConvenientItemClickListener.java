package com.ralvefen.uhuo.messagepublish.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ConvenientItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ConvenientServiceAcitvity owner;

  ConvenientItemClickListener(ConvenientServiceAcitvity paramConvenientServiceAcitvity)
  {
    this.owner = paramConvenientServiceAcitvity;
  }

  /**
   * Opens the service detail for the clicked row, passing owner.type along. The row, taken by
   * position, must be Serializable.
   */
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent(this.owner, ConvenientServiceInfo.class);
    localIntent.putExtra("publishmessage", (Serializable)this.owner.adapter.getMessages().get(paramInt));
    localIntent.putExtra("type", this.owner.type);
    this.owner.startActivity(localIntent);
  }
}
