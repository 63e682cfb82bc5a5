/*
 * Posted with a delay by WaitingFragment.showLoadingMore. It requests currentPage and switches the
 * footer from the spinner back to the load-more button.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.view.View;

class WaitingShowMoreRunnable implements Runnable
{
	final WaitingFragment fragment;

	WaitingShowMoreRunnable(WaitingFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void run()
	{
		fragment.loadPage(fragment.currentPage);
		fragment.progressBar.setVisibility(View.GONE);
		fragment.loadMoreButton.setVisibility(View.VISIBLE);
		fragment.loadMoreText.setText("加载更多");
	}
}
