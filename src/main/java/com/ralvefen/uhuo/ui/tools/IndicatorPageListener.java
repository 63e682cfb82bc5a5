package com.ralvefen.uhuo.ui.tools;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

/**
 * Lights the dot of the banner image now shown and records its index on the banner.
 */
class IndicatorPageListener implements ViewPager.OnPageChangeListener {
	final ADVImgScroll owner;
	private final LinearLayout dotGroup;
	private final int indicatorBarId;
	private final int backgroundOff;
	private final int backgroundOn;

	IndicatorPageListener(ADVImgScroll owner, LinearLayout dotGroup, int indicatorBarId,
			int backgroundOff, int backgroundOn) {
		this.owner = owner;
		this.dotGroup = dotGroup;
		this.indicatorBarId = indicatorBarId;
		this.backgroundOff = backgroundOff;
		this.backgroundOn = backgroundOn;
	}

	@Override
	public void onPageSelected(int position) {
		// Pages repeat the images, so the page number is taken modulo the image count.
		owner.curIndex = position % owner.images.size();
		for (int i = 0; i < dotGroup.getChildCount(); i++) {
			dotGroup.getChildAt(i).findViewById(indicatorBarId)
					.setBackgroundResource(i == owner.curIndex ? backgroundOn : backgroundOff);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
