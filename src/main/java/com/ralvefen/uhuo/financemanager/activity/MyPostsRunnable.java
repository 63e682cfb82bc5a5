/*
 * Background job for FM_myQuestion that requests only page 1 of the current user's posts, with
 * post_state 2. The reply is parsed as a MyCollect holding Post items and goes to the activity's
 * handler, which QuestionHandler reads.
 */
package com.ralvefen.uhuo.financemanager.activity;

import com.ralvefen.uhuo.bean.beanFinancial.MyCollect;
import com.ralvefen.uhuo.bean.beanFinancial.Post;
import com.ralvefen.uhuo.request.ExperRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class MyPostsRunnable implements Runnable {

	final FM_myQuestion activity;

	MyPostsRunnable(FM_myQuestion activity) {
		this.activity = activity;
	}

	public void run() {
		ExperRequestSender sender = new ExperRequestSender();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userid", AppConfig.getCurrentUser(activity).getUserid());
		params.put("currpage", "1");
		params.put("post_state", 2);
		sender.sendMoreArrayMessage(activity.handler, "post_my_post", params,
				new Class[] { MyCollect.class, Post.class }, 0);
	}
}
