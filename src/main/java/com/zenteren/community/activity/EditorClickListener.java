/*
 * A tap on the editor enters reply mode, then sets the hint and commentType 1 for a plain comment.
 */
package com.zenteren.community.activity;

import android.view.View;

class EditorClickListener implements View.OnClickListener {

	private final CA_communityInfo activity;

	EditorClickListener(CA_communityInfo info) {
		activity = info;
	}

	@Override
	public void onClick(View v) {
		activity.enterReplyMode();

		activity.commentEditor.setHint("评论");
		activity.commentType = 1;
	}
}
