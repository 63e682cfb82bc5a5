/*
 * Dialog button listener that turns the given intent into an ACTION_CALL for the phone number of
 * the activity's message, starts it, then dismisses the dialog.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class ServiceCallConfirmListener implements DialogInterface.OnClickListener {
	private final ConvenientServiceInfo activity;
	private final Intent intent;
	
	ServiceCallConfirmListener(ConvenientServiceInfo activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		intent.setAction(Intent.ACTION_CALL);   
        //传递号码
        intent.setData(Uri.parse("tel:"+activity.message.getPhone()));
        // ACTION_CALL places the call directly instead of opening the dialer.
        activity.startActivity(intent);
        arg0.dismiss();
	}
	
}
