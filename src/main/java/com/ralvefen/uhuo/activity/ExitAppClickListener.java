/*
 * Exit dialog button. It asks the system to kill the package's background processes, asks
 * AppManager to finish all activities, then kills the current process.
 */
package com.ralvefen.uhuo.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.ralvefen.uhuo.app.AppManager;

class ExitAppClickListener implements OnClickListener{
	final Assistant_UhuoMainActivity activity;
	ExitAppClickListener(Assistant_UhuoMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ActivityManager manager = (ActivityManager) activity.getSystemService(Activity.ACTIVITY_SERVICE);
		manager.killBackgroundProcesses(activity.getPackageName());
		AppManager.getInstance().finishAllActivities();
		// Activities are finished before the process is killed, since nothing in this process runs
		// after the kill.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(10);
	}	
}
