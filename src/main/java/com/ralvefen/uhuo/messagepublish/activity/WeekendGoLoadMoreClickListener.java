package com.ralvefen.uhuo.messagepublish.activity;

import android.view.View;

/**
 * Click listener that reads currentPage and pageSize on each click and changes no state.
 */
class WeekendGoLoadMoreClickListener implements View.OnClickListener {
	private final PM_WeekendGo activity;
	
	WeekendGoLoadMoreClickListener(PM_WeekendGo activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		if (activity.currentPage >= activity.pageSize) {}
	}

}
