/*
 * Passes each newly selected tab page to the main activity's showView; scroll callbacks are
 * ignored.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.support.v4.view.ViewPager;

class TabPageChangeListener  implements ViewPager.OnPageChangeListener{
	final BS_bartershare_main activity;
	TabPageChangeListener(BS_bartershare_main activity){
		this.activity=activity;
	}
	@Override
	public void onPageSelected(int position) {
		activity.showView(position);

	}
	
	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
