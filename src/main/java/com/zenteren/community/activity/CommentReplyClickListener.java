/*
 * Switches the info screen's comment editor to reply mode for the tapped comment: it records the
 * comment id as replyTarget, shows a reply hint with the author's name and sets commentType to 2.
 */
package com.zenteren.community.activity;

import android.view.View;

import com.ralvefen.uhuo.bean.actititive.Comment;

class CommentReplyClickListener implements View.OnClickListener {

	private final Comment comment;
	private final CommunityCommentHandler handler;

	CommentReplyClickListener(CommunityCommentHandler commentHandler, Comment replyComment) {
		handler = commentHandler;
		comment = replyComment;
	}

	@Override
	public void onClick(View v) {
		if (!handler.activity.replyMode) {
			handler.activity.enterReplyMode();
		}
		handler.activity.replyTarget = comment.getComment_id();
		handler.activity.commentEditor.setHint("回复 "
				+ comment.getUser_name() + ":");
		handler.activity.commentType = 2;
	}
}
