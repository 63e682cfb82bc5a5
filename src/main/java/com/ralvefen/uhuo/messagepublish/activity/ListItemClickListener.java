package com.ralvefen.uhuo.messagepublish.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final PM_Food_Specialty owner;

  ListItemClickListener(PM_Food_Specialty paramPM_Food_Specialty)
  {
    this.owner = paramPM_Food_Specialty;
  }

  /**
   * Opens the detail screen with the clicked row, which is taken by its position in the adapter
   * list. The row must be Serializable.
   */
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent(this.owner, PM_Food_Specialty_info.class);
    localIntent.putExtra("publishmessage", (Serializable)this.owner.listAdapter.getItems().get(paramInt));
    this.owner.startActivity(localIntent);
  }
}
