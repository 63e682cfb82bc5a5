/*
 * Opens the PM_Food_Specialty_info screen for a tapped row. The row's item is passed as the
 * "publishmessage" extra.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final PM_Food_Specialty owner;

  ListItemClickListener(PM_Food_Specialty owner)
  {
    this.owner = owner;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent(this.owner, PM_Food_Specialty_info.class);
    // The position indexes listAdapter's items directly. The item must be Serializable, or the
    // cast throws ClassCastException.
    intent.putExtra("publishmessage", (Serializable)this.owner.listAdapter.getItems().get(position));
    this.owner.startActivity(intent);
  }
}
