/*
 * Opens VN_villageNotice_First from the floating menu. The new-task flag lets a non-activity
 * context start it. Clear-top with single-top brings back an existing instance, removing what sits
 * above it, rather than adding a duplicate.
 */
package com.ralvefen.uhuo.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvefen.uhuo.villagenotice.activity.VN_villageNotice_First;

/**
 * 悬浮菜单中打开村务公告的按钮监听器。
 */
class OpenNoticeListener implements View.OnClickListener {

	final FloatMenuView floatView;
	private final Context context;
	OpenNoticeListener(FloatMenuView floatView, Context context) {
		this.floatView = floatView;
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(context, VN_villageNotice_First.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}
}
