/*
 * Shows or hides two arrow views as the scroll view moves: the left one while the content is
 * scrolled away from its start, the right one while the content extends beyond the screen's right
 * edge. setIndicators supplies the views and screen width and updates at once, and each scroll
 * change updates again.
 */
package com.ralvefen.uhuo.ui.tools;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

/**
 * 标题栏的横向滚动框：内容宽于屏幕时，左右两侧的箭头提示还能向哪边滚动
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

	private View content;
	private ImageView leftIndicator;
	private ImageView rightIndicator;
	/**
	 * Screen width in pixels; the comparisons below use it as the visible width.
	 */
	private int windowWidth;

	public SyncHorizontalScrollView(Context context) {
		super(context);
	}

	public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * content is the scrolled view; the arrows are shown or hidden as the scroll position changes.
	 */
	public void setIndicators(View content, ImageView leftIndicator, ImageView rightIndicator,
			Activity activity) {
		this.content = content;
		this.leftIndicator = leftIndicator;
		this.rightIndicator = rightIndicator;
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		windowWidth = dm.widthPixels;
		updateIndicators(getScrollX());
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateIndicators(l);
	}

	private void updateIndicators(int scrollX) {
		// Scrolls before setIndicators is called are ignored.
		if (content == null || leftIndicator == null || rightIndicator == null) {
			return;
		}
		if (content.getWidth() <= windowWidth) {
			// Everything fits: no arrow.
			leftIndicator.setVisibility(View.GONE);
			rightIndicator.setVisibility(View.GONE);
			return;
		}
		leftIndicator.setVisibility(scrollX > 0 ? View.VISIBLE : View.GONE);
		// For example, content 1500 wide on a 1080 screen: at scroll 420 the right arrow hides,
		// since 420 + 1080 is not below 1500.
		rightIndicator.setVisibility(scrollX + windowWidth < content.getWidth() ? View.VISIBLE : View.GONE);
	}
}
