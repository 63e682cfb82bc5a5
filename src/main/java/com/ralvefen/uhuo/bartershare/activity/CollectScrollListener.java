/*
 * Requests the next page of collected issues when the grid comes to rest at its end.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.widget.AbsListView;

import com.ralvefen.uhuo.app.LoginCheckFragmentActivity;

class CollectScrollListener implements AbsListView.OnScrollListener {
	final CollectFragment fragment;

	CollectScrollListener(final CollectFragment thiz) {
		this.fragment = thiz;
	}

	@Override
	public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
		// Load the next page once scrolling stops at the last item
		if (arg1 == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// Example: with 20 items, the last visible position must be 19; at current page 1 of
			// 3, doUpdate is called, and at page 3 of 3 nothing happens. Positions during a fling
			// are ignored because only the idle state is checked.
			if (arg0.getLastVisiblePosition() == arg0.getCount() - 1
					&& ((LoginCheckFragmentActivity) fragment.getActivity())
							.getPageBean().getCurrentPage() < ((LoginCheckFragmentActivity) fragment
							.getActivity()).getPageBean().getPageCount()) {
				((LoginCheckFragmentActivity) fragment.getActivity())
						.getPageBean().doUpdate();
			}
		}
	}
}
