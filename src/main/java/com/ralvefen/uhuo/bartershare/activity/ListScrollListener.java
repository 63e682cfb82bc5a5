/*
 * Loads the next page of AllPublishFragment's grid when scrolling stops on the last item and the
 * bean reports more pages.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
	final AllPublishFragment fragment;

	ListScrollListener(final AllPublishFragment thiz) {
		this.fragment = thiz;
	}

	@Override
	public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
		// Load the next page once scrolling stops at the last item
		if (arg1 == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// Example: with 40 items and last visible 39, page 2 of 2 gives no request, because 2
			// is not less than 2.
			if (arg0.getLastVisiblePosition() == arg0.getCount() - 1
					&& fragment.getPageBean().getCurrentPage() < fragment
							.getPageBean().getPageCount()) {
				fragment.getPageBean().doUpdate();
			}
		}
	}

}
