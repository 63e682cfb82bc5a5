/*
 * Register button of LoginCheckFragmentActivity's auth dialog: finishes all tracked activities,
 * then opens Assistant_Register, unlike RegisterClickListener, which leaves activities open.
 */
package com.ralvefen.uhuo.app;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralvefen.uhuo.activity.Assistant_Register;

class FragmentRegisterClickListener implements
		android.content.DialogInterface.OnClickListener {
	final LoginCheckFragmentActivity activity;
	private final Intent intent;

	FragmentRegisterClickListener(LoginCheckFragmentActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onClick(DialogInterface p1, int p2) {
		AppManager.getInstance().finishAllActivities();
		// The shared intent gets its target class only when this button is clicked.
		intent.setClass(activity, Assistant_Register.class);
		activity.startActivity(intent);
	}

}
