/*
 * Footer click listener for AnsweredFragment that starts a delayed load of the next page while
 * pages remain.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener
{
	final AnsweredFragment fragment;

	LoadMoreClickListener(AnsweredFragment fragment)
	{
		this.fragment=fragment;
	}

	@Override
	public void onClick(View v)
	{
		// Clicks do nothing once currentPage passes totalPages.
		if(fragment.currentPage <= fragment.totalPages)
			fragment.showLoadingMore();
	}
}
