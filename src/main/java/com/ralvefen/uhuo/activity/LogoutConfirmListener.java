/*
 * Logout confirmation. It sets skipLogout on the main activity, asks AppManager to finish all
 * activities, cancels the dialog, and opens Assistant_login with the supplied intent.
 */
package com.ralvefen.uhuo.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

import com.ralvefen.uhuo.app.AppManager;

/**
 * 注销确认，点击“确定”
 * */
class LogoutConfirmListener implements OnClickListener{
	private final Intent intent;
	final Assistant_UhuoMainActivity activity;
	
	LogoutConfirmListener(Assistant_UhuoMainActivity activity, Intent intent)
	{
		this.activity = activity;
		this.intent = intent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.skipLogout = true;
		AppManager.getInstance().finishAllActivities();
		dialog.cancel();
		// Only the target class is set here, so any extras the caller put on the intent carry over
		// to the login screen.
		intent.setClass(activity, Assistant_login.class); 
		activity.startActivity(intent);			
	}

}
