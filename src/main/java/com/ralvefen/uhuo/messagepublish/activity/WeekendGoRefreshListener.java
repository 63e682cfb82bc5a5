/*
 * Refresh click: sets showDialogOnLoad so the handler replaces the list, resets currentPage to 1,
 * and loads that page.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.view.View;

class WeekendGoRefreshListener implements View.OnClickListener {
	private final PM_WeekendGo activity;
	
	WeekendGoRefreshListener(PM_WeekendGo activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.showDialogOnLoad = true;
		activity.currentPage = 1;
		activity.loadPage(activity.currentPage);
	}
	
}
