/*
 * Login button of LoginCheckFragmentActivity's auth dialog: finishes all tracked activities, then
 * opens Assistant_login from the stored activity.
 */
package com.ralvefen.uhuo.app;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralvefen.uhuo.activity.Assistant_login;

class FragmentLoginClickListener implements
		android.content.DialogInterface.OnClickListener {
	final LoginCheckFragmentActivity activity;
	private final Intent intent;

	FragmentLoginClickListener(LoginCheckFragmentActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onClick(DialogInterface p1, int p2) {
		AppManager.getInstance().finishAllActivities();
		// The target class is set at click time, so the intent shared with the register button
		// points where this button leads.
		intent.setClass(activity, Assistant_login.class);
		activity.startActivity(intent);
	}

}
