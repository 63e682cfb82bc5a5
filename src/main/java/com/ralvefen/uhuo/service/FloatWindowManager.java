/*
 * Holds at most one small floating window and one menu window in static fields, adding and
 * removing them through a cached WindowManager. A null field means that window is not on screen.
 * isAnyWindowShown reports this, and the show and remove methods use it to skip repeats. Layout
 * params are built once on first show and reused afterwards. Positions a view writes into them
 * therefore survive re-creation.
 */
package com.ralvefen.uhuo.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * 悬浮窗管理类
 */
public class FloatWindowManager {

	/** 小悬浮窗 */
	private static FloatWindowSmallView smallWindow;
	/** 大悬浮窗 */
	private static FloatMenuView menuWindow;
	/** WindowManager */
	private static WindowManager windowManager;
	/** 小悬浮窗参数 */
	private static WindowManager.LayoutParams smallLayoutParams;
	/** 大悬浮窗参数 */
	private static WindowManager.LayoutParams menuLayoutParams;

	/**
	 * 创建小悬浮窗，初始位置为屏幕的靠右边缘。
	 */
	public static void showSmallWindow(Context context) {
		WindowManager manager = getWindowManager(context);
		// Screen size in pixels; used only when the params are first created.
		int screenWidth = manager.getDefaultDisplay().getWidth();
		int screenHeight = manager.getDefaultDisplay().getHeight();
		//当前window未创建。
		if (smallWindow == null) {
			// 重新创建本地对象。
			smallWindow = new FloatWindowSmallView(context);
			//当前参数未创建。
			if (smallLayoutParams == null) {
				smallLayoutParams = new WindowManager.LayoutParams();
				smallLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
				smallLayoutParams.format = PixelFormat.RGBA_8888;
				smallLayoutParams.flags =
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
				smallLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
				smallLayoutParams.width = FloatWindowSmallView.smallWindowWidth;
				smallLayoutParams.height = FloatWindowSmallView.smallWindowHeight;
				// Example: on a 1080×1920 screen the first small window gets x = 1080, y = 960,
				// starting at the right edge, halfway down.
				smallLayoutParams.x = screenWidth;
				smallLayoutParams.y = screenHeight / 2;
			}
			//设置参数。
			smallWindow.setParams(smallLayoutParams);
			//设置窗口。
			manager.addView(smallWindow, smallLayoutParams);
		}
	}
	/**
	 * 创建大悬浮窗。
	 */
	@SuppressLint("NewApi") public static void showMenuWindow(Context context, boolean isDockedRight) {
		WindowManager manager = getWindowManager(context);
		int screenWidth = manager.getDefaultDisplay().getWidth();
		int screenHeight = manager.getDefaultDisplay().getHeight();
		if (menuWindow == null) {
			// Both branches build the same view; the docking side is passed to its constructor.
			if (isDockedRight) {
				menuWindow = new FloatMenuView(context, isDockedRight);
			} else {
				menuWindow = new FloatMenuView(context, isDockedRight);
			}
			if (menuLayoutParams == null) {
				menuLayoutParams = new WindowManager.LayoutParams();
				menuLayoutParams.x = 0;
				// Centers the menu vertically. For example, screen height 1920 and viewHeight 400
				// give y = 960 − 200 = 760.
				menuLayoutParams.y = (screenHeight/2) - FloatMenuView.viewHeight/2;
				menuLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
				menuLayoutParams.format = PixelFormat.RGBA_8888;
				menuLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
				menuLayoutParams.width = FloatMenuView.viewWidth;
				menuLayoutParams.height = FloatMenuView.viewHeight;
			}
			manager.addView(menuWindow, menuLayoutParams);
		}
	}
	/**
	 * @return 有任何悬浮窗显示在界面上则返回true，否则返回false。
	 */
	public static boolean isAnyWindowShown() {
		return smallWindow != null || menuWindow != null;
	}
	/**
	 * 将小悬浮窗从屏幕上移除。
	 */
	public static void removeSmallWindow(Context context) {
		if (smallWindow != null) {
			WindowManager manager = getWindowManager(context);
			manager.removeView(smallWindow);
			// Cleared after removal so isAnyWindowShown turns false and the next show builds a new
			// view.
			smallWindow = null;
		}
	}
	/**
	 * 将大悬浮窗从屏幕上移除。
	 */
	public static void removeMenuWindow(Context context) {
		if (menuWindow != null) {
			WindowManager manager = getWindowManager(context);
			manager.removeView(menuWindow);
			menuWindow = null;
		}
	}
	private static WindowManager getWindowManager(Context context) {
		// The first context passed fixes the WindowManager used by every later call.
		if (windowManager == null) {
			//缓存WindowManager。
			windowManager = (WindowManager)
				context.getSystemService(Context.WINDOW_SERVICE);
		}
		return windowManager;
	}
}
