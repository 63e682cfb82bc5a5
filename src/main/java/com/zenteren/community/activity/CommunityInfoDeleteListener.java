/*
 * Dialog button handler that confirms deletion: when the info screen has an activity loaded, it
 * runs CommunityDeleteTask on the background executor and closes styledDialog.
 */
package com.zenteren.community.activity;

import android.content.DialogInterface;

class CommunityInfoDeleteListener implements DialogInterface.OnClickListener {

	final CA_communityInfo activity;

	CommunityInfoDeleteListener(CA_communityInfo info) {
		activity = info;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.activity != null) {
			com.common.thread.pool.BackgroundExecutor.getInstance().execute(new CommunityDeleteTask(this));
			activity.styledDialog.dismiss();
		}
	}
}
