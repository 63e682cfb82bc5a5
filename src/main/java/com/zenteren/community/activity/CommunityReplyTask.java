/*
 * Sends a reply to one comment on the shown activity: the activity id, the target comment id from
 * replyTarget, the current user's id, the reply text and the local time as yyyy-MM-dd HH:mm:ss.
 * replyTarget must already be set, as CommentReplyClickListener does, before this runs.
 */
package com.zenteren.community.activity;

import com.ralvefen.uhuo.mina.conn.CommunityActivities;
import com.ralvefen.uhuo.util.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

class CommunityReplyTask implements Runnable {

	private final String replyContent;
	private final CA_communityInfo activity;

	CommunityReplyTask(CA_communityInfo info, String content) {
		activity = info;
		replyContent = content;
	}

	// 回复评论
	@Override
	public void run() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long i = System.currentTimeMillis();
		Date date = new Date(i);
		String time = sdf.format(date);

		CommunityActivities community = new CommunityActivities();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("a_id", activity.activity.getA_id());
		// replyTarget is read when the task runs, not when it is created, so a later tap changes
		// the target.
		params.put("comment_id", activity.replyTarget);
		params.put("userid", AppConfig.getCurrentUser(activity).getUserid());
		params.put("reply_content", replyContent);
		params.put("reply_time", time);
		community.actitiveMessageReply(activity.uiHandler, "actitive_message_reply",
				params, "toactitive_message_reply", 0);
	}
}
