/*
 * Relogin dialog button. It cancels the dialog, asks the system to kill the package's background
 * processes and sets skipLogout. It then starts the supplied intent with the package-qualified
 * Assistant_login relogin action, and only after that asks AppManager to finish all activities.
 */
package com.ralvefen.uhuo.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

import com.ralvefen.uhuo.app.AppManager;

/**
 * 点击“重新登录”
 * */
class ReloginClickListener implements OnClickListener{
	private final Intent intent;
	final Assistant_UhuoMainActivity activity;
	
	ReloginClickListener(Assistant_UhuoMainActivity activity, Intent intent)
	{
		this.activity = activity;
		this.intent = intent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		ActivityManager manager = (ActivityManager) activity.getSystemService(Activity.ACTIVITY_SERVICE);
		manager.killBackgroundProcesses(activity.getPackageName());
		activity.skipLogout = true;
		intent.setAction(activity.getPackageName() + ".activity.Assistant_login" + ".relogin");
		activity.startActivity(intent);
		AppManager.getInstance().finishAllActivities();
	}
		
}
