package com.zenteren.community.activity;

import android.view.View;

class CommunityLoadMoreListener implements View.OnClickListener {

	private final CA_communityInfo activity;

	CommunityLoadMoreListener(CA_communityInfo info) {
		activity = info;
	}

	@Override
	public void onClick(View v) {
		// Uses the same bound as pull-up: loads while page does not exceed pageSize.
		if (activity.page <= activity.pageSize) {
			activity.delayedRefresh();
		}
	}
}
