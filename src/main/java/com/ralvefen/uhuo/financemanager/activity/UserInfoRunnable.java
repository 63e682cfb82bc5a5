/*
 * Background job that sends a post_user_info request with the current user id and asks for a
 * MyFinancial reply. The request goes to the sender with FM_financeManagerInfo's bottomHandler,
 * the same handler SubTypePostsRunnable uses, with the same trailing 0.
 */
package com.ralvefen.uhuo.financemanager.activity;

import com.ralvefen.uhuo.bean.beanFinancial.MyFinancial;
import com.ralvefen.uhuo.request.ExperRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class UserInfoRunnable implements Runnable {

	final FM_financeManagerInfo activity;

	UserInfoRunnable(FM_financeManagerInfo activity) {
		this.activity = activity;
	}

	public void run() {
		ExperRequestSender sender = new ExperRequestSender();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userid", AppConfig.getCurrentUser(activity).getUserid());
		sender.sendMapClassMessage(activity.bottomHandler, params, "post_user_info",
				MyFinancial.class, 0);
	}
}
