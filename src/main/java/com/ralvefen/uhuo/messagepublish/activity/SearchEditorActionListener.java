/*
 * Runs a search when the keyboard's search action fires. It first switches the owner to loading
 * mode and hides the soft keyboard.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  final PM_Food_Specialty owner;

  SearchEditorActionListener(PM_Food_Specialty owner)
  {
    this.owner = owner;
  }

  public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    if (actionId == EditorInfo.IME_ACTION_SEARCH)
    {
      // loading makes later paging follow the refresh path in FoodSpecialtyHandler and
      // LoadMoreTask.
      this.owner.loading = true;
      ((InputMethodManager)this.owner.csInput.getContext().getSystemService("input_method")).hideSoftInputFromWindow(this.owner.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      this.owner.loadPage(-1);
    }
    // Returning false leaves the action unconsumed, so default handling still runs.
    return false;
  }
}
