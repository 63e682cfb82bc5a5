/*
 * Relogin button of the forced-logout dialog: closes the dialog, kills the app's background
 * processes, opens Assistant_login and then finishes every activity AppManager tracks.
 */
package com.ralvefen.uhuo.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.ralvefen.uhuo.activity.Assistant_login;

class ReloginClickListener implements
		android.content.DialogInterface.OnClickListener {
	final LoginFailReceiver receiver;
	private final Intent intent;

	ReloginClickListener(LoginFailReceiver loginFailReceiver, Intent intent) {
		receiver = loginFailReceiver;
		this.intent = intent;
	}

	@Override
	public void onClick(DialogInterface p1, int p2) {
		p1.cancel();
		ActivityManager activityManager = (ActivityManager) receiver.activity
				.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.killBackgroundProcesses(receiver.activity.getPackageName());
		intent.setClass(receiver.activity,
				Assistant_login.class);
		// Started before finishAllActivities runs, so the launch comes from an activity that has
		// not yet been finished.
		receiver.activity.startActivity(intent);
		AppManager.getInstance().finishAllActivities();
	}

}
