/*
 * Opens the ConvenientServiceInfo screen for a tapped row. It passes that row's message and the
 * owner's type as extras.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ConvenientItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ConvenientServiceAcitvity owner;

  ConvenientItemClickListener(ConvenientServiceAcitvity owner)
  {
    this.owner = owner;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent(this.owner, ConvenientServiceInfo.class);
    // The position indexes the adapter's message list directly. The element must be Serializable,
    // or the cast throws ClassCastException.
    intent.putExtra("publishmessage", (Serializable)this.owner.adapter.getMessages().get(position));
    intent.putExtra("type", this.owner.type);
    this.owner.startActivity(intent);
  }
}
