/*
 * Shows a forced-logout dialog over its LoginCheckActivity when the login-failure broadcast
 * arrives, offering relogin or exit; both button listeners reach the activity through this
 * receiver's field.
 */
package com.ralvefen.uhuo.app;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvefen.uhuo.ui.tools.UhoDialogBuilder;

class LoginFailReceiver extends BroadcastReceiver {
	final LoginCheckActivity activity;

	LoginFailReceiver(LoginCheckActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context p1, Intent p2) {
		String action = p2.getAction();
		// 登录失败：账号在另一设备登录
		if (action.equals("com.ralvefen.uhuo.login.loginFail")) {
			UhoDialogBuilder builder = new UhoDialogBuilder(activity);
			final Intent intent = new Intent();
			builder.setTitle("账号异常", 3)
					.setRightButton("重新登录", new ReloginClickListener(this, intent))
					.setLeftButton("退出", new ExitClickListener(this))
					.setCenterText(
									"您的账号在另一设备登录,您被迫下线。如果不是本人操作您的电话号码可能已经泄露，建议您修改密码");
			Dialog dialog = builder.create();
			// Back and outside taps cannot dismiss it, so the user must choose one of the two
			// buttons.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}

}
