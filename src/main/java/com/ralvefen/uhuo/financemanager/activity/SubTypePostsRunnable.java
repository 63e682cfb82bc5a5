/*
 * Background job for FM_financeManagerInfo that requests one page of type-1 posts for the
 * activity's current subType, sending the user id, page and sub_id. The reply is parsed as a
 * PostSubTypeInfo holding Post items and handed to bottomHandler.
 */
package com.ralvefen.uhuo.financemanager.activity;

import com.ralvefen.uhuo.bean.beanFinancial.Post;
import com.ralvefen.uhuo.bean.beanFinancial.PostSubTypeInfo;
import com.ralvefen.uhuo.request.ExperRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class SubTypePostsRunnable implements Runnable {
	final FM_financeManagerInfo activity;

	private final int page;

	SubTypePostsRunnable(FM_financeManagerInfo activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	public void run() {
		ExperRequestSender sender = new ExperRequestSender();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("post_type", "1");
		params.put("userid", AppConfig.getCurrentUser(activity).getUserid());
		params.put("currpage", page);
		// subType must be set on the activity before this runs, since its sub_id is read here.
		params.put("sub_id", activity.subType.getSub_id());
		sender.sendArrayMessage(activity.bottomHandler, "post_subtype_info", params,
				new Class[] { PostSubTypeInfo.class, Post.class }, 0);
	}
}
