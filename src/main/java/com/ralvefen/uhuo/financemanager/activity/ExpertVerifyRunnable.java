/*
 * Background job that sends the current user's id, password and name, with type 1, as a
 * post_verify_expert request. It asks for an ExperPostInfo reply and hands the request to the
 * sender together with FM_financeManagerInfo's delayHandler.
 */
package com.ralvefen.uhuo.financemanager.activity;

import com.ralvefen.uhuo.bean.beanFinancial.ExperPostInfo;
import com.ralvefen.uhuo.bean.beanFinancial.Post;
import com.ralvefen.uhuo.bean.beanFinancial.SubType;
import com.ralvefen.uhuo.request.ExperRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ExpertVerifyRunnable implements Runnable {

	final FM_financeManagerInfo activity;

	ExpertVerifyRunnable(FM_financeManagerInfo activity) {
		this.activity = activity;
	}

	public void run() {
		ExperRequestSender sender = new ExperRequestSender();
		Map<String, Object> params = new HashMap<String, Object>();
		// Each field is read through a separate AppConfig.getCurrentUser call on the activity.
		params.put("userid", AppConfig.getCurrentUser(activity).getUserid());
		params.put("pword", AppConfig.getCurrentUser(activity).getPword());
		params.put("uname", AppConfig.getCurrentUser(activity).getUname());
		params.put("type", "1");
		// SubType and Post are passed in this order, next to ExperPostInfo.class, as the types the
		// sender uses for the reply.
		List<Class> classes = new ArrayList<Class>();
		classes.add(SubType.class);
		classes.add(Post.class);
		sender.sendMapListMessage(activity.delayHandler, params, "post_verify_expert",
				ExperPostInfo.class, classes, 1);
	}
}
