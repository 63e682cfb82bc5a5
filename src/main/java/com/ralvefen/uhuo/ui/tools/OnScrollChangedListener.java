/*
 * Single-method callback receiving four int values per scroll change.
 */
package com.ralvefen.uhuo.ui.tools;

/**
 * HideTitleWebView的滚动监听器
 */
public interface OnScrollChangedListener {

	void onScrollChanged(int l, int t, int oldl, int oldt);
}
