/*
 * Background job that asks for one page of the current user's collected posts. The reply is parsed
 * as a MyCollect holding Post items and goes to the activity's handler, which is a
 * MyAttentionHandler.
 */
package com.ralvefen.uhuo.financemanager.activity;

import com.ralvefen.uhuo.bean.beanFinancial.MyCollect;
import com.ralvefen.uhuo.bean.beanFinancial.Post;
import com.ralvefen.uhuo.request.ExperRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class CollectPageRunnable implements Runnable {

	final FM_myAttention activity;

	/**
	 * Page number sent as currpage, starting at 1. It is fixed at construction, so a later change
	 * to pageNo does not alter a request already started.
	 */
	private final int page;

	CollectPageRunnable(FM_myAttention activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	public void run() {
		ExperRequestSender sender = new ExperRequestSender();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userid", AppConfig.getCurrentUser(activity).getUserid());
		params.put("currpage", page);
		sender.sendMoreArrayMessage(activity.handler, "post_my_collect", params,
				new Class[] { MyCollect.class, Post.class }, 0);
	}
}
