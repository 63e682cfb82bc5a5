/*
 * Register button of LoginCheckActivity's auth dialog: starts Assistant_Register with the shared
 * intent and cancels the dialog, leaving tracked activities open, unlike the login button.
 */
package com.ralvefen.uhuo.app;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralvefen.uhuo.activity.Assistant_Register;

class RegisterClickListener implements
		android.content.DialogInterface.OnClickListener {
	final LoginCheckActivity activity;
	private final Intent intent;

	RegisterClickListener(LoginCheckActivity loginCheckActivity, Intent intent) {
		activity = loginCheckActivity;
		this.intent = intent;
	}

	@Override
	public void onClick(DialogInterface p1, int p2) {
		intent.setClass(activity, Assistant_Register.class);
		activity.startActivity(intent);
		p1.cancel();
	}

}
