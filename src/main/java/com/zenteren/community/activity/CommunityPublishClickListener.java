/*
 * Photo dialog option that, when checkSdCard passes, opens the picker intent from createPickIntent
 * with request code 2 and closes photoDialog; otherwise nothing happens.
 */
package com.zenteren.community.activity;

import android.content.Intent;
import android.view.View;

class CommunityPublishClickListener implements View.OnClickListener {

	private final CA_communityPublish activity;

	CommunityPublishClickListener(CA_communityPublish publish) {
		activity = publish;
	}

	@Override
	public void onClick(View v) {
		if (activity.checkSdCard()) {
			Intent intent = activity.createPickIntent();
			activity.startActivityForResult(intent, 2);
			activity.photoDialog.dismiss();

		}

	}
}
