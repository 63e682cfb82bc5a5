/*
 * Handles the keyboard's search action on the service list. It hides the soft keyboard and, when
 * inputText is not blank, calls resetSearch.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class ServiceSearchEditorListener implements TextView.OnEditorActionListener {
	private final ConvenientServiceAcitvity activity;
	
	ServiceSearchEditorListener(ConvenientServiceAcitvity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			InputMethodManager imm = (InputMethodManager) activity.inputText.getContext()
	         .getSystemService(Context.INPUT_METHOD_SERVICE);
			// getCurrentFocus() must return a view here, or getWindowToken throws.
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			if (!activity.inputText.getText().toString().trim().equals("")) {
				activity.resetSearch();
			}
		}
		// Returning false lets the editor's default handling still run.
		return false;
	}
}
