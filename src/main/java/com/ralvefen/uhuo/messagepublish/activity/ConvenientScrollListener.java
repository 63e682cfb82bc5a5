/*
 * Scroll listener that asks the activity's page bean for the next page once the list comes to rest
 * at its end.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * 列表的滚动事件监听
 *
 */
class ConvenientScrollListener implements OnScrollListener
{
	final ConvenientServiceAcitvity activity;
	
	ConvenientScrollListener(ConvenientServiceAcitvity activity)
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
		// Loads more only when scrolling has stopped, the last item is visible and pages remain;
		// e.g. page 2 of 3 loads, page 3 of 3 does not.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 
				&& activity.getPageBean().getCurrentPage() < activity.getPageBean().getPageCount())
		{
			activity.getPageBean().doUpdate();
		}
	}
}
