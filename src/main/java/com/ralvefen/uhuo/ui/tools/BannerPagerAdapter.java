/*
 * Presents owner.images as an endless pager when there are several images, mapping each position
 * to an image by modulo. The same view objects are reused for many positions.
 */
package com.ralvefen.uhuo.ui.tools;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class BannerPagerAdapter extends PagerAdapter {
	final ADVImgScroll owner;
	
	BannerPagerAdapter(ADVImgScroll owner){
		this.owner = owner;
	}
	@Override
	public Parcelable saveState() {
		return super.saveState();
	}

	@Override
	public Object instantiateItem(View view, int position) {
		// A view can have only one parent, so it is detached from the pager before being re-added,
		// e.g. with 3 images, position 7 reuses index 1.
		if(owner.images.get(position % owner.images.size()).getParent()==view)
			((ViewPager) view).removeView(owner.images.get(position % owner.images.size()));
		((ViewPager) view).addView(owner.images.get(position % owner.images.size()), 0);	
		return owner.images.get(position % owner.images.size());
	}

	@Override
	public void startUpdate(View view) {
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		super.restoreState(state, loader);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The items are the image views themselves.
		return view == object;
	}

	@Override
	public int getCount() {
		// With zero or one image the real size is returned, so there is no looping, and an empty
		// list never reaches the modulo in instantiateItem.
		if (owner.images.size() <= 1)
			return owner.images.size();
		return Integer.MAX_VALUE;
	}

	@Override
	public void finishUpdate(View containers) {
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
