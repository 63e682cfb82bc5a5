/*
 * A tap in AllPublishFragment's search box swaps the search icon for the cancel button, shows
 * saved query history and wires the cancel button.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.view.View;

import com.ralvefen.uhuo.ui.tools.InputHelper;
import com.ralvefen.uhuo.ui.tools.SpinnerPopupWindow;

class SearchInputClickListener implements View.OnClickListener {
	final AllPublishFragment fragment;

	SearchInputClickListener(final AllPublishFragment thiz) {
		this.fragment = thiz;
	}

	@Override
	public void onClick(View arg0) {
		fragment.searchButton.setVisibility(View.GONE);
		fragment.cancelButton.setVisibility(View.VISIBLE);

		// showHistory receives the fragment as its click listener. A non-null result is an array
		// with the suggestions at index 0 and the popup at index 1, both used later by
		// onItemClick. A null result keeps the previous values.
		Object value = InputHelper.showHistory(fragment.getActivity(), fragment,
				fragment.searchInput, "BS_main_allPublish");
		if (value != null) {
			Object[] values = (Object[]) value;
			fragment.suggestPopup = (SpinnerPopupWindow) values[1];
			fragment.suggestions = (String[]) values[0];
		}

		fragment.searchInput.setCursorVisible(true);

		fragment.cancelButton
				.setOnClickListener(new SearchClearClickListener(this));
	}
}
