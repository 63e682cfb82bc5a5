/*
 * Dialog button handler that dismisses the dialog whose button was clicked and leaves the screen
 * otherwise unchanged.
 */
package com.zenteren.community.activity;

import android.content.DialogInterface;

class CommunityInfoCloseListener implements DialogInterface.OnClickListener {

	private final CA_communityInfo activity;

	CommunityInfoCloseListener(CA_communityInfo info) {
		activity = info;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
