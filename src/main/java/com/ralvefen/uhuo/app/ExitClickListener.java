/*
 * Exit button of the forced-logout dialog: kills the app's background processes, finishes every
 * activity AppManager tracks, then kills the current process.
 */
package com.ralvefen.uhuo.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	final LoginFailReceiver receiver;
	ExitClickListener(LoginFailReceiver loginFailReceiver) {
		receiver = loginFailReceiver;
	}

	@Override
	public void onClick(DialogInterface p1, int p2) {
		// The activity comes from the receiver, which holds the LoginCheckActivity that registered
		// it.
		ActivityManager activityManager =(ActivityManager)receiver.activity.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.killBackgroundProcesses(receiver.activity.getPackageName());
		AppManager.getInstance().finishAllActivities();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(10);
	}

}
