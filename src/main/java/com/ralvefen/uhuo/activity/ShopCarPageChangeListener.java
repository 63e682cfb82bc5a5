/*
 * Keeps the tab row in step when the pager changes page. Selecting a page clicks the matching
 * radio button and slides the fragment's indicator to that page.
 */
package com.ralvefen.uhuo.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

/**
 * 滑动标题栏与fragmentpage关联
 */
class ShopCarPageChangeListener implements ViewPager.OnPageChangeListener {

	ShopCarPageChangeListener(Assiment_shopCarFragment_main fragment) {
		this.fragment = fragment;
	}

	public void onPageSelected(int currentPage) {
		// The child-count check skips the click when there are more pages than buttons.
		if (fragment.titleGroup != null && fragment.titleGroup.getChildCount() > currentPage)
			 ((RadioButton) fragment.titleGroup.getChildAt(currentPage)).performClick();
		fragment.slideIndicator(currentPage);
	}

	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	public void onPageScrollStateChanged(int state) {
	}

	final Assiment_shopCarFragment_main fragment;
}
