/*
 * Footer click listener for WaitingFragment that starts a delayed load of the next page while
 * pages remain.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.view.View;

class WaitingLoadMoreListener implements View.OnClickListener
{
	final WaitingFragment fragment;

	WaitingLoadMoreListener(WaitingFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		// Clicks do nothing once currentPage passes totalPages.
		if (fragment.currentPage <= fragment.totalPages)
			fragment.showLoadingMore();
	}
}
