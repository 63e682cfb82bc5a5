/*
 * Background task that sends a collect request for the activity's current post on behalf of the
 * logged-in user. The reply goes to the activity's replyHandler under the response name passed
 * here.
 */
package com.ralvefen.uhuo.financemanager.activity;

import com.ralvefen.uhuo.request.ExperRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class CollectAddRunnable implements Runnable
{
	final FM_QuestionsAndAnswers activity;

	CollectAddRunnable(FM_QuestionsAndAnswers activity)
	{
		this.activity=activity;
	}

	@Override
	public void run() {
		// 发送收藏信息
		ExperRequestSender request = new ExperRequestSender();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userid", AppConfig.getCurrentUser(activity).getUserid());
		map.put("post_id", activity.post.getPost_id());
		request.sendNamedMessage(activity.replyHandler, "post_collect_add", map, "topost_collect_add", 1);
	}
}
