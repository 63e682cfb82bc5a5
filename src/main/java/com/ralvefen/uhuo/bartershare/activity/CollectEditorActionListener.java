/*
 * Handles the keyboard search action for CollectFragment: hides the soft keyboard and, when the
 * query is not blank, restarts the listing through resetSearch.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.app.Service;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class CollectEditorActionListener implements TextView.OnEditorActionListener {
	final CollectFragment fragment;

	CollectEditorActionListener(final CollectFragment thiz) {
		this.fragment = thiz;
	}

	@Override
	public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
		// Other editor actions are ignored.
		if (arg1 == EditorInfo.IME_ACTION_SEARCH) {
			InputMethodManager imm = (InputMethodManager) fragment.searchInput
					.getContext().getSystemService(
							Service.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(
					fragment.rootView.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			// The text is trimmed, so a query of only spaces triggers no reset.
			if (!fragment.searchInput.getText().toString().trim().equals("")) {
				fragment.resetSearch();
			}
		}
		// Returning false leaves the action unconsumed, so default editor handling still runs.
		return false;
	}
}
