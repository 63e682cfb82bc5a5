/*
 * Switches the comment box back to posting a plain comment.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ResetReplyClickListener implements OnClickListener{
	final BS_bartershare_info activity;

	ResetReplyClickListener(BS_bartershare_info activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.commentHint.setText("评论");
		// Clearing extraText makes PostCommentTask send a top-level comment on the next submit.
		activity.extraText = null;
		activity.onFaceClick();
		activity.replyMode = true;
	}
}
