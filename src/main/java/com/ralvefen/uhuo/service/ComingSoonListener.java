/*
 * For any menu button it is attached to, shows a short toast saying the feature is not open yet,
 * with the context it was built with.
 */
package com.ralvefen.uhuo.service;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * 悬浮菜单中尚未开放功能的按钮监听器。
 */
class ComingSoonListener implements View.OnClickListener {

	final FloatMenuView floatView;
	private final Context context;
	ComingSoonListener(FloatMenuView floatView, Context context) {
		this.floatView = floatView;
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		Toast.makeText(context, "此功能暂未开放", Toast.LENGTH_SHORT).show();
	}
}
