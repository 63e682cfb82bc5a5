/*
 * Delayed task that loads the activity's current page if slideEnabled is set, then clears the
 * flag.
 */
package com.ralvefen.uhuo.messagepublish.activity;

/**
 * 延时加载分页数据
 *
 */
class PendingLoadTask implements Runnable
{
	final PM_WeekendGo activity;
	
	PendingLoadTask(PM_WeekendGo activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		if (activity.slideEnabled) 
		{
			activity.loadPage(activity.currentPage);
			activity.slideEnabled = false;
		}
	}
}
