/*
 * Pager listener for FM_myQuestion that restyles the tab headers for the newly selected page.
 * Scroll callbacks are ignored.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.support.v4.view.ViewPager;

class QuestionPageChangeListener implements ViewPager.OnPageChangeListener {

	final FM_myQuestion activity;

	QuestionPageChangeListener(FM_myQuestion activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Positions 0 and 1 match updateTabs' leftIndex and rightIndex.
		activity.updateTabs(position);
		activity.pager.setCurrentItem(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
