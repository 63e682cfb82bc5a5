/*
 * Login button of LoginCheckActivity's auth dialog: finishes all tracked activities, starts
 * Assistant_login from the stored activity with the shared intent, then cancels the dialog.
 */
package com.ralvefen.uhuo.app;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralvefen.uhuo.activity.Assistant_login;

class LoginClickListener implements DialogInterface.OnClickListener {
	final LoginCheckActivity activity;
	private final Intent intent;

	LoginClickListener(LoginCheckActivity loginCheckActivity, Intent intent) {
		activity = loginCheckActivity;
		this.intent = intent;
	}

	@Override
	public void onClick(DialogInterface p1, int p2) {
		AppManager.getInstance().finishAllActivities();
		intent.setClass(activity, Assistant_login.class);
		activity.startActivity(intent);
		p1.cancel();
	}

}
