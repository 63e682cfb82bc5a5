package com.ralvefen.uhuo.ui.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑菜单容器：第一个子控件是菜单，第二个是内容。打开时内容向一侧移开菜单的宽度，露出下面的菜单
 */
public class SlideHolder extends FrameLayout {

	private int sysWidth;
	// 1: the menu is at the left edge; -1: at the right edge.
	private int direction = 1;
	private boolean dispatchTouchWhenOpened = true;
	private boolean opened;

	public SlideHolder(Context context) {
		super(context);
	}

	public SlideHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SlideHolder(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The screen width in pixels; the menu is never wider.
	 */
	public void setSyswidth(int sysWidth) {
		this.sysWidth = sysWidth;
		requestLayout();
	}

	public void setDirection(int direction) {
		this.direction = direction;
		requestLayout();
	}

	/**
	 * false: while the menu is open a touch on the content does not reach it, and a tap there
	 * closes the menu.
	 */
	public void setDispatchTouchWhenOpened(boolean dispatch) {
		this.dispatchTouchWhenOpened = dispatch;
	}

	/**
	 * Opens the menu when it is closed and closes it when it is open.
	 */
	public void toggle() {
		opened = !opened;
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (getChildCount() < 2) {
			super.onLayout(changed, left, top, right, bottom);
			return;
		}
		View menu = getChildAt(0);
		View content = getChildAt(1);
		int width = right - left;
		int height = bottom - top;
		int menuWidth = menuWidth(menu, width);
		if (direction < 0) {
			menu.layout(width - menuWidth, 0, width, height);
		} else {
			menu.layout(0, 0, menuWidth, height);
		}
		int offset = opened ? direction * menuWidth : 0;
		content.layout(offset, 0, offset + width, height);
	}

	private int menuWidth(View menu, int width) {
		int menuWidth = menu.getMeasuredWidth();
		if (sysWidth > 0 && menuWidth > sysWidth) {
			menuWidth = sysWidth;
		}
		return Math.min(menuWidth, width);
	}

	private boolean blocksContent(MotionEvent ev) {
		if (!opened || dispatchTouchWhenOpened || getChildCount() < 2) {
			return false;
		}
		View content = getChildAt(1);
		return ev.getX() >= content.getLeft() && ev.getX() < content.getRight();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (blocksContent(ev)) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (blocksContent(ev)) {
			if (ev.getAction() == MotionEvent.ACTION_UP) {
				toggle();
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
