/*
 * Handles the cancel button for AllPublishFragment's search, restarting the listing only for
 * non-blank text and leaving the box as it is.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
	final SearchInputClickListener parent;

	SearchClearClickListener(final SearchInputClickListener thiz) {
		this.parent = thiz;
	}

	@Override
	public void onClick(View arg0) {

		if (!parent.fragment.searchInput.getText().toString().trim().equals("")) {
			parent.fragment.resetSearch();
		}
	}
}
