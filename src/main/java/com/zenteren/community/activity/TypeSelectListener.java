/*
 * Keeps the publish screen's selectedType matched to its type spinner by copying the type id of
 * the chosen item. The spinner position indexes typeAdapter's item list, and clearing the
 * selection keeps the previous value.
 */
package com.zenteren.community.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;

class TypeSelectListener
  implements AdapterView.OnItemSelectedListener
{
  final CA_communityPublish activity;

  TypeSelectListener(CA_communityPublish activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.selectedType = ((TypeInfo)this.activity.typeAdapter.getItems().get(position)).getType_id();
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent)
  {
  }
}
