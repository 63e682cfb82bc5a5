/*
 * Dialog button handler that places a phone call to the issuer of the item shown in the detail
 * activity, then closes the dialog.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;

class CallPhoneListener implements OnClickListener {
	private final Intent callIntent;
	final BS_bartershare_info activity;

	CallPhoneListener(BS_bartershare_info activity, Intent callIntent) {
		this.activity = activity;
		this.callIntent = callIntent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// The Intent passed in by the caller is reused and changed here. The number is read at
		// click time, so it comes from whatever issueDetail the activity holds then. ACTION_CALL
		// dials without asking the user and needs the CALL_PHONE permission.
		callIntent.setAction(Intent.ACTION_CALL);
		Uri data = Uri.parse("tel:" + activity.issueDetail.getIssuer_phone());
		callIntent.setData(data);
		activity.startActivity(callIntent);
		dialog.dismiss();

	}
}
