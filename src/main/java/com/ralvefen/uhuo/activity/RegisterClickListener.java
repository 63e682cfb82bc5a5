/*
 * Dialog button that cancels the dialog and opens Assistant_Register with the supplied intent, so
 * the caller's extras reach the registration screen. The main activity is not finished.
 */
package com.ralvefen.uhuo.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

/**
 * 点击注册按钮触发的事件
 * */
class RegisterClickListener implements OnClickListener {
	private final Intent intent;
	final Assistant_UhuoMainActivity activity;
	
	RegisterClickListener(Assistant_UhuoMainActivity activity, Intent intent)
	{
		this.activity = activity;
		this.intent = intent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		intent.setClass(activity, Assistant_Register.class); 
		activity.startActivity(intent);
	}

}
