/*
 * Handles the cancel button shown while searching collected issues, and restarts the listing only
 * when the search box holds non-blank text.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.view.View;

class CollectSearchClearClickListener implements View.OnClickListener {
	final CollectSearchInputClickListener parent;

	CollectSearchClearClickListener(final CollectSearchInputClickListener thiz) {
		this.parent = thiz;
	}

	@Override
	public void onClick(View arg0) {

		if (!parent.fragment.searchInput.getText().toString().trim().equals("")) {
			parent.fragment.resetSearch();
		}
	}
}
