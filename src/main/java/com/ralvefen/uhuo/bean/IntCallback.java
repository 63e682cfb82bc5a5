package com.ralvefen.uhuo.bean;

/**
 * Callback with three hooks, each receiving an int index argument.
 */
public interface IntCallback {
	public void onFirst(int index);
	public void onSecond(int index);
	public void onThird(int index);
}
