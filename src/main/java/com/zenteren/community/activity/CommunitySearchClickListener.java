/*
 * Search button handler: hides the cursor and soft keyboard, then restarts the search through
 * resetSearch only when the trimmed input is non-empty, so a blank or spaces-only query only
 * closes the keyboard.
 */
package com.zenteren.community.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CommunitySearchClickListener implements View.OnClickListener {

	private final CA_communityMain activity;

	CommunitySearchClickListener(CA_communityMain main) {
		activity = main;
	}

	@Override
	public void onClick(View v) {
		activity.searchInput.setCursorVisible(false);
		InputMethodManager imm = (InputMethodManager) activity.searchInput
				.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(
				activity.getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		if (!activity.searchInput.getText().toString().trim().equals("")) {
			activity.resetSearch();
		}
	}
}
