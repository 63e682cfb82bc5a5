/*
 * Scroll listener that asks the activity to schedule a refresh when the list stops at its last
 * item while pages remain.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * 列表的滚动事件监听
 *
 */
class WeekendScrollListener implements OnScrollListener
{
	final PM_WeekendGo activity;
	
	WeekendScrollListener(PM_WeekendGo activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) 
	{
		
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) 
	{
		// currentPage equal to pageSize still passes, e.g. page 3 of 3, so the last page can be
		// requested.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
			&& view.getLastVisiblePosition() == view.getCount() - 1
			&& activity.currentPage <= activity.pageSize)
		{
			if (activity.currentPage == activity.pageSize)
			{
				activity.currentPage = activity.pageSize;
			}
			// A refresh is scheduled only while loadedOnce is still false.
			if (!activity.loadedOnce)
			{
				activity.scheduleRefresh();
			}
		}
	}
}
