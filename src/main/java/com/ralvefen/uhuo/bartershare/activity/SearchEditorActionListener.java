/*
 * Handles the keyboard search action in AllPublishFragment. It hides the soft keyboard using the
 * root view's window token and restarts the listing when the trimmed query is not blank.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.app.Service;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final AllPublishFragment fragment;

	SearchEditorActionListener(final AllPublishFragment thiz) {
		this.fragment = thiz;
	}

	@Override
	public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
		if (arg1 == EditorInfo.IME_ACTION_SEARCH) {
			InputMethodManager imm = (InputMethodManager) fragment.searchInput
					.getContext().getSystemService(
							Service.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(
					fragment.rootView.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);

			// resetSearch does not set fromSearch, so the reply appends to the list that
			// resetSearch has just cleared.
			if (!fragment.searchInput.getText().toString().trim().equals("")) {
				fragment.resetSearch();
			}
		}
		// False leaves the action unconsumed.
		return false;
	}
}
