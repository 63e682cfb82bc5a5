/*
 * Reacts to a new choice in the type spinner. Choosing "全部" reloads page 1. Any other type starts
 * a typed search from page 1. Either way the current list is emptied.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;

class TypeSelectListener
  implements AdapterView.OnItemSelectedListener
{
  final PM_Food_Specialty owner;

  TypeSelectListener(PM_Food_Specialty owner)
  {
    this.owner = owner;
  }

  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    // Saved before the guard, so FoodSpecialtyHandler can label rows with this item's name.
    this.owner.scrollPosition = position;
    // The first selection made while setting up the spinner is ignored
    if (this.owner.searchMode)
    {
      if (((TypeInfo)this.owner.spinnerAdapter.getItems().get(position)).getType_name().equals("全部"))
      {
        // adapterReady stays true, so the reload does not add the spinner types a second time.
        this.owner.adapterReady = true;
        this.owner.loadPage(1);
      }
      else
      {
        // noMoreData makes the handler label each row with the chosen type. extraText keeps the
        // type id so that LoadMoreTask can repeat the search for later pages.
        this.owner.noMoreData = true;
        this.owner.currentPage = 1;
        this.owner.extraText = ((TypeInfo)this.owner.spinnerAdapter.getItems().get(position)).getType_id();
        this.owner.searchKeyword(((TypeInfo)this.owner.spinnerAdapter.getItems().get(position)).getType_id());
      }
      // The list is cleared right after the request is started, so rows from the previous choice
      // are not mixed in with the new results.
      this.owner.dataList.clear();
      this.owner.listAdapter.notifyDataSetChanged();
    }
    // Set after the first call, so the spinner's initial selection triggers no load.
    this.owner.searchMode = true;
  }

  public void onNothingSelected(AdapterView<?> parent)
  {
  }
}
