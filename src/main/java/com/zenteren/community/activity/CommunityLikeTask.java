/*
 * Posts a new top-level comment on the shown activity. It sends the activity id, the current
 * user's id, name and picture, the comment text and the local time formatted as yyyy-MM-dd
 * HH:mm:ss. The info screen's uiHandler is passed to actitiveMessageUp for the outcome.
 */
package com.zenteren.community.activity;

import com.ralvefen.uhuo.mina.conn.CommunityActivities;
import com.ralvefen.uhuo.util.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

class CommunityLikeTask implements Runnable {

	private final String comment;
	private final CA_communityInfo activity;

	CommunityLikeTask(CA_communityInfo info, String content) {
		activity = info;
		comment = content;
	}

	// 发表评论
	@Override
	public void run() {
		// Fields are zero-padded to fixed width, so nine o'clock, five minutes and seven seconds
		// formats as 09:05:07 after the date.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long i = System.currentTimeMillis();
		Date date = new Date(i);
		String time = sdf.format(date);

		CommunityActivities community = new CommunityActivities();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("a_id", activity.activity.getA_id());
		params.put("userid", AppConfig.getCurrentUser(activity).getUserid());
		params.put("user_name", AppConfig.getCurrentUser(activity).getUname());
		params.put("user_pic", AppConfig.getCurrentUser(activity).getPic());
		params.put("comment_content", comment);
		params.put("time", time);
		community.actitiveMessageUp(activity.uiHandler, "actitive_message_up",
				params, "toactitive_message_up", 0);
	}
}
