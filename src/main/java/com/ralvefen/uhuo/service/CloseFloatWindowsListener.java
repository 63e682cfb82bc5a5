/*
 * Closes both floating windows from the menu, first the menu window, then the small one. Each
 * removal does nothing if that window is not shown.
 */
package com.ralvefen.uhuo.service;

import android.content.Context;
import android.view.View;

/**
 * 悬浮菜单中关闭悬浮窗的按钮监听器。
 */
class CloseFloatWindowsListener implements View.OnClickListener {

	final FloatMenuView floatView;
	private final Context context;

	CloseFloatWindowsListener(FloatMenuView floatView, Context context) {
		this.floatView = floatView;
		this.context = context;
	}

	/**
	 * 移除大悬浮窗和小悬浮窗。
	 */
	@Override
	public void onClick(View view) {
		FloatWindowManager.removeMenuWindow(context);
		FloatWindowManager.removeSmallWindow(context);
	}
}
