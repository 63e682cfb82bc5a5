/*
 * A tap on the search box swaps the search icon for the cancel button, shows the cursor and wires
 * the cancel button to CollectSearchClearClickListener. Each tap installs a new listener in place
 * of the old one.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.view.View;

class CollectSearchInputClickListener implements View.OnClickListener {
	final CollectFragment fragment;

	CollectSearchInputClickListener(final CollectFragment thiz) {
		this.fragment = thiz;
	}

	@Override
	public void onClick(View arg0) {
		fragment.searchButton.setVisibility(View.GONE);
		fragment.cancelButton.setVisibility(View.VISIBLE);
		fragment.searchInput.setCursorVisible(true);
		fragment.cancelButton
				.setOnClickListener(new CollectSearchClearClickListener(this));
	}
}
