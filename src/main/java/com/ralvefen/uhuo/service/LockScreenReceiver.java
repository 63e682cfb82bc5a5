/*
 * For each broadcast received, reads ISLOGIN from the LoginMessage preferences, defaulting to
 * false. If it is true and the keyguard is in restricted input mode, opens
 * PM_HomeLockScreenQRCode. The new-task flag is needed because a receiver's context is not an
 * activity.
 */
package com.ralvefen.uhuo.service;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvefen.uhuo.messagepublish.activity.PM_HomeLockScreenQRCode;

/**
 * 锁屏时为已登录用户打开二维码界面的广播接收器。
 */
public class LockScreenReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		// 首先检查用户是否登陆。
		boolean isLogin = context.getApplicationContext().getSharedPreferences(
			"LoginMessage",
			Context.MODE_MULTI_PROCESS).getBoolean("ISLOGIN", false);
		if (isLogin) {
			KeyguardManager km = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
			// 如果当前的界面是锁屏界面。
			if (km.inKeyguardRestrictedInputMode()) {
				Intent intent1=new Intent(context, PM_HomeLockScreenQRCode.class);
				intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent1);
			}
		}
	}
}
