/*
 * Keeps the tab radio buttons in step with ViewPager swipes, and moves the tab indicator to the
 * selected page.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.RadioButton;

class PurchasePageChangeListener implements OnPageChangeListener {
	final GP_Purchase_Fragmeng_main fragment;

	PurchasePageChangeListener(GP_Purchase_Fragmeng_main gp_Purchase_Fragmeng_main) {
		fragment = gp_Purchase_Fragmeng_main;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int tag) {
		// The bounds check skips the click when there are fewer radio buttons than pages.
		if (fragment.tabGroup != null && fragment.tabGroup.getChildCount() > tag) {
			((RadioButton) fragment.tabGroup.getChildAt(tag)).performClick();
		}
		// The indicator moves even when no matching radio button exists.
		fragment.moveIndicator(tag);
	}
}
