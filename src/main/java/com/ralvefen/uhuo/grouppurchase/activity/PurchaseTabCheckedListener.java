/*
 * Moves the ViewPager when a tab radio button is checked.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.widget.RadioGroup;

class PurchaseTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final GP_Purchase_Fragmeng_main fragment;

	PurchaseTabCheckedListener(GP_Purchase_Fragmeng_main gp_Purchase_Fragmeng_main) {
		fragment = gp_Purchase_Fragmeng_main;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// checkedId is used as a child index, so only values from 0 to childCount-1 switch the
		// page.
		if (fragment.tabGroup.getChildAt(checkedId) != null) {
			fragment.viewPager.setCurrentItem(checkedId);
		}
	}
}
