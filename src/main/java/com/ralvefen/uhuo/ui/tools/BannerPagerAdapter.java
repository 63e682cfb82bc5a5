package com.ralvefen.uhuo.ui.tools;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class BannerPagerAdapter extends android.support.v4.view.x {
	final ADVImgScroll owner;
	
	BannerPagerAdapter(ADVImgScroll owner){
		this.owner = owner;
	}
	@Override
	public Parcelable a() {
		return super.a();
	}

	@Override
	public Object a(View view, int position) {
		if(((ViewPager) view).getChildCount()==owner.images.size())
			((ViewPager) view).removeView(owner.images.get(position % owner.images.size()));
		((ViewPager) view).addView(owner.images.get(position % owner.images.size()), 0);	
		return owner.images.get(position % owner.images.size());
	}

	@Override
	public void a(View view) {
	}

	@Override
	public void a(Parcelable state, ClassLoader loader) {
		super.a(state, loader);
	}

	@Override
	public boolean a(View view, Object object) {
		return view == object;
	}

	@Override
	public int b() {
		if (owner.images.size() == 1)
			return owner.images.size();
		return Integer.MAX_VALUE;
	}

	@Override
	public void b(View containers) {
	}

	@Override
	public void c() {
		super.c();
	}

	@Override
	public void a(ViewGroup container, int position, Object object) {
		container.removeView(owner.images.get(position % owner.images.size()));
	}
}
