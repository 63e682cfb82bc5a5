/*
 * Dialog button handler that dismisses the clicked dialog and does nothing else, like
 * CommunityInfoCloseListener.
 */
package com.zenteren.community.activity;

import android.content.DialogInterface;

class CommunityInfoDismissListener implements DialogInterface.OnClickListener {

	private final CA_communityInfo activity;

	CommunityInfoDismissListener(CA_communityInfo info) {
		activity = info;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
