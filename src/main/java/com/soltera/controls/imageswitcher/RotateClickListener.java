/*
 * Rotates the pager's current photo by a further 90 degrees on each click, so four clicks bring it
 * back to its starting angle.
 */
package com.soltera.controls.imageswitcher;

import android.view.View;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.ui.tools.HackyViewPager;

import uk.co.senab.photoview.PhotoView;

class RotateClickListener implements View.OnClickListener {

	final ImageSwitcher switcher;
	 RotateClickListener(ImageSwitcher imageSwitcher) {
		 switcher = imageSwitcher;
	}

	public void onClick(View view) {
		// The current page is found by a view id equal to its position, as set in
		// ImagePagerAdapter.instantiateItem.
		PhotoView photoView = (PhotoView) ((HackyViewPager) switcher.findViewById(R.id.myViewPager1))
				.findViewById(((HackyViewPager) switcher.findViewById(R.id.myViewPager1)).getCurrentItem());
		photoView.setRotation(90f + photoView.getRotation());
		
	}
}
