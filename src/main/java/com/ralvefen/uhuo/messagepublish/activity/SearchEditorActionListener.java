package com.ralvefen.uhuo.messagepublish.activity;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  final PM_Food_Specialty owner;

  SearchEditorActionListener(PM_Food_Specialty paramPM_Food_Specialty)
  {
    this.owner = paramPM_Food_Specialty;
  }

  public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
  {
    // 3 is the IME "search" action
    if (paramInt == 3)
    {
      // loading must be set before loadPage, so replies advance initialPage.
      this.owner.loading = true;
      ((InputMethodManager)this.owner.csInput.getContext().getSystemService("input_method")).hideSoftInputFromWindow(this.owner.getCurrentFocus().getWindowToken(), 2);
      this.owner.loadPage(-1);
    }
    // Returning false leaves the action unconsumed.
    return false;
  }
}
