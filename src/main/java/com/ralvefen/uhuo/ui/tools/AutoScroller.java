package com.ralvefen.uhuo.ui.tools;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A Scroller with a fixed duration, put in place of a ViewPager's own so that page turns take
 * that long.
 */
class AutoScroller extends Scroller {
	private int duration = 250;

	AutoScroller(Context context) {
		super(context, new DecelerateInterpolator());
	}

	/**
	 * Replaces the pager's scroller with this one; if the pager has no such field, it keeps its
	 * own.
	 */
	void applyTo(ViewPager pager, int duration) {
		this.duration = duration;
		try {
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			field.set(pager, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, this.duration);
	}
}
