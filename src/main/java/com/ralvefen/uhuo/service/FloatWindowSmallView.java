/*
 * Implements the draggable small floating window. On touch down it records the finger's offset
 * inside the view and its raw screen position minus the status bar height. Each move places the
 * window so the finger keeps that offset. On release the window snaps to the nearer side edge. If
 * the finger moved no more than the touch slop, it is replaced by the menu window docked on that
 * side. setParams must supply the layout params before any touch, because every move edits them.
 */
package com.ralvefen.uhuo.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ralvefen.uhuo.R;

public class FloatWindowSmallView extends LinearLayout {

	public static int smallWindowHeight;
	public static int smallWindowWidth;
	/**
	 * Zero means not yet read; a failed read leaves it zero, so the next call tries again.
	 */
	private static int statusBarHeightCache = 0;
	private float touchOffsetX;
	private float touchOffsetY;
	private float rawX, rawY, downRawX, downRawY;
	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	private boolean isDockedRight;
	
	public FloatWindowSmallView(Context context) {
		super(context);
		windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		LayoutInflater.from(context).inflate(R.layout.float_window_small, this);
		View view = findViewById(R.id.small_window_layout);
		// The window size comes from the layout's declared child size and is stored in statics
		// that FloatWindowManager reads for the params.
		smallWindowWidth = view.getLayoutParams().width;
		smallWindowHeight = view.getLayoutParams().height;
	}
	
	private void updatePosition() {
		layoutParams.x = (int)(rawX-touchOffsetX);
		layoutParams.y = (int)(rawY-touchOffsetY);
		windowManager.updateViewLayout(this, layoutParams);
	}
	
	private void snapToEdge() {
		// The integer halving happens before the float conversion. For example, with width 1080
		// the half is 540, so x = 300 docks left at 0 and x = 700 docks right at 1080.
		float half = windowManager.getDefaultDisplay().getWidth()/2;
		if (layoutParams.x < half) {
			layoutParams.x = 0;
			isDockedRight = false;
		} else {
			layoutParams.x = windowManager.getDefaultDisplay().getWidth();
			isDockedRight = true;
		}
		// y comes from the last touch point, matching what updatePosition set.
		layoutParams.y = (int)(rawY-touchOffsetY);
		windowManager.updateViewLayout(this, layoutParams);
	}
	
	private void openMenu() {
		FloatWindowManager.showMenuWindow(this.getContext(), isDockedRight);
		// Showing the menu first and then removing this view leaves a window on screen at every
		// step; the removal also clears the manager's small-window field.
		FloatWindowManager.removeSmallWindow(this.getContext());
	}
	
	private int getStatusBarHeight() {
		if (statusBarHeightCache == 0) {
			try {
				// 通过反射读取系统状态栏高度。
				Class<?> clazz = Class.forName("com.android.internal.R$dimen");
				Object object = clazz.newInstance();
				int height = (Integer) clazz.getField("status_bar_height").get(object);
				statusBarHeightCache = getResources().getDimensionPixelSize(height);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return statusBarHeightCache;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchOffsetX = event.getX();
			touchOffsetY = event.getY();
			// 记录按下时候的坐标。
			downRawX = event.getRawX();
			downRawY = event.getRawY()-getStatusBarHeight();
			rawX = event.getRawX();
			rawY = event.getRawY()-getStatusBarHeight();
			break;
		case MotionEvent.ACTION_MOVE:
			rawX = event.getRawX();
			rawY = event.getRawY()-getStatusBarHeight();
			updatePosition();
			break;
		case MotionEvent.ACTION_UP:
			// 保持贴边。
			snapToEdge();
			// A touch that ends within the touch slop of where it started counts as a tap and
			// opens the menu.
			int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			if (Math.abs(downRawX-rawX) <= touchSlop && Math.abs(downRawY-rawY) <= touchSlop) {
				openMenu();
			}
			break;
		}
		return true;
	}
	public void setParams(WindowManager.LayoutParams params) {
		layoutParams = params;
	}
}
