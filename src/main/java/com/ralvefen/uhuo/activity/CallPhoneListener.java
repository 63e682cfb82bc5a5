/*
 * Dialog button that calls the number stored on the current user as P_m_phone, reusing the intent
 * given at construction, then closes the dialog.
 */
package com.ralvefen.uhuo.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;

import com.ralvefen.uhuo.util.AppConfig;

class CallPhoneListener implements OnClickListener{
	private final Intent intent;
	final Assistant_UhuoMainActivity activity;
	CallPhoneListener(Assistant_UhuoMainActivity activity, Intent intent)
	{
		this.activity = activity;
		this.intent = intent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// ACTION_CALL dials directly rather than opening the dialer, so the app needs the
		// CALL_PHONE permission.
		intent.setAction("android.intent.action.CALL");
		intent.setData(Uri.parse("tel:"+AppConfig.getCurrentUser(activity).getP_m_phone()));
		activity.startActivity(intent);
		dialog.dismiss();
	}

}
