/*
 * Runnable that sends the user's feedback through a SpecialConnection. It connects to
 * NetworkUtil's host on the element at index 5 of serverPorts, sends the user, city and community
 * ids, and routes the reply to the activity's sendHandler.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.mina.conn.SpecialConnection;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

class FeedbackSubmitTask implements Runnable {
	private final UserFeedbackActivity activity;
	
	FeedbackSubmitTask(UserFeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		SpecialConnection connection = new SpecialConnection(
				NetworkUtil.getHost(), AppConfig.serverPorts[5]);
		Map param = new HashMap();
		param.put("userid", AppConfig.getCurrentUser(activity).getUserid());
		param.put("city_id", AppConfig.getCurrentUser(activity).getCityid());
		param.put("community_id", AppConfig.getCurrentUser(activity).getCommunityid());
		// The contact field and the feedback text are joined into one labelled string with a
		// semicolon and line break between them, read from the views when the task runs.
		param.put("content", "联系方式:" + activity.contactInput.getText().toString() + 
				";\n\r内容:" + activity.contentInput.getText().toString());
		connection.suggestionInfo(activity.sendHandler, "suggestion_info",
				param, "tosuggestion_info");
	}
}
