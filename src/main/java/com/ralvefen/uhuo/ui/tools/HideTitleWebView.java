/*
 * Passes every scroll position change of a WebView on to one optional OnScrollChangedListener,
 * after the base class has handled it.
 */
package com.ralvefen.uhuo.ui.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 自定制的H5内容展示框，等同于系统提供的WebView
 *
 */
public class HideTitleWebView extends WebView{

	 private OnScrollChangedListener scrollListener;

	public HideTitleWebView(Context context) {
		super(context);
	}

	public HideTitleWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HideTitleWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		// With no listener set, the scroll is handled by WebView alone.
		if(scrollListener!=null){
			scrollListener.onScrollChanged(l, t, oldl, oldt);
		}

	}

	/**
	 * Replaces any earlier listener; passing null turns forwarding off.
	 */
	public void setOnCustomScroolChangeListener(OnScrollChangedListener myComponentListener) {
		this.scrollListener = myComponentListener;
	}

}
