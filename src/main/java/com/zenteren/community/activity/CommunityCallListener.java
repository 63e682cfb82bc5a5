/*
 * Dialog button handler that dials the activity's contact: it turns the given intent into an
 * ACTION_CALL for a tel: URI built from getA_contactor(), starts it, then dismisses the dialog.
 */
package com.zenteren.community.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CommunityCallListener implements DialogInterface.OnClickListener {
	private final Intent intent;
	private final CA_communityInfo activity;

	CommunityCallListener(CA_communityInfo info, Intent callIntent) {
		activity = info;
		intent = callIntent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		intent.setAction("android.intent.action.CALL");
		intent.setData(Uri.parse("tel:"
				+ activity.activity.getA_contactor()));
		activity.startActivity(intent);
		dialog.dismiss();
	}
}
