/*
 * Opens UserFeedbackActivity from the floating menu. The new-task flag is required because the
 * context may not be an activity. Clear-top with single-top reuses an existing instance and drops
 * activities above it, instead of stacking another copy.
 */
package com.ralvefen.uhuo.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvefen.uhuo.messagepublish.activity.UserFeedbackActivity;

/**
 * 悬浮菜单中打开用户反馈的按钮监听器。
 */
class OpenFeedbackListener implements View.OnClickListener {

	final FloatMenuView floatView;
	private final Context context;
	OpenFeedbackListener(FloatMenuView floatView, Context context) {
		this.floatView = floatView;
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(context, UserFeedbackActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}
}
