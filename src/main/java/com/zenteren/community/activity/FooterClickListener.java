/*
 * A tap on the footer asks the activity for more comments while page is at most pageSize, and
 * otherwise does nothing.
 */
package com.zenteren.community.activity;

import android.view.View;

class FooterClickListener implements View.OnClickListener {

	private final CA_communityInfo activity;

	FooterClickListener(CA_communityInfo info) {
		activity = info;
	}

	@Override
	public void onClick(View v) {
		if (activity.page <= activity.pageSize) {
			activity.delayedRefresh();
		}
	}
}
