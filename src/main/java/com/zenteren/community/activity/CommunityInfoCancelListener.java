/*
 * Dialog button handler that closes the info screen's styledDialog, which need not be the dialog
 * whose button was clicked.
 */
package com.zenteren.community.activity;

import android.content.DialogInterface;

class CommunityInfoCancelListener implements DialogInterface.OnClickListener {

	private final CA_communityInfo activity;

	CommunityInfoCancelListener(CA_communityInfo info) {
		activity = info;
	}

	@Override
	public void onClick(DialogInterface dialog,int which) {
		activity.styledDialog.dismiss();
	}
}
