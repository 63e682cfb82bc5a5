/*
 * On the keyboard search action, it sets showDialogOnLoad so the handler replaces the list. It
 * then hides the soft keyboard and loads page 1 with the current searchInput text.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class WeekendGoSearchEditorListener implements TextView.OnEditorActionListener {
	private final PM_WeekendGo activity;
	
	WeekendGoSearchEditorListener(PM_WeekendGo activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) { 
			activity.showDialogOnLoad = true;
			InputMethodManager imm = (InputMethodManager) activity.searchInput.getContext()
			         .getSystemService(Context.INPUT_METHOD_SERVICE);
			// getCurrentFocus() must return a view, or this line throws before the load starts.
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			activity.loadPage(1);
		}
		// false keeps the editor's default handling.
		return false;
	}
	
}
