/*
 * Builds a PostPull from FM_publishMes state and the current user, then sends it as a post_issue
 * request. The activity's handler, a PublishHandler, is passed to the sender.
 */
package com.ralvefen.uhuo.financemanager.activity;

import com.ralvefen.uhuo.bean.beanFinancial.PostPull;
import com.ralvefen.uhuo.request.ExperRequestSender;
import com.ralvefen.uhuo.ui.tools.TimeUtils;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;

class PublishRunnable implements Runnable {

	final FM_publishMes activity;

	PublishRunnable(FM_publishMes activity) {
		this.activity = activity;
	}

	public void run() {
		ExperRequestSender sender = new ExperRequestSender();
		PostPull postPull = new PostPull();
		postPull.setIssuer_id(AppConfig.getCurrentUser(activity).getUserid());
		postPull.setIs_public(String.valueOf(activity.publicFlag));
		// Uses the address from getIpAddress when one is returned; otherwise it falls back to
		// getLocalIpAddress(true).
		String ipStr = NetworkUtil.getIpAddress(activity);
		if (ipStr!=null&&ipStr!="") {
			postPull.setIssuer_ip(ipStr);
		} else {
			postPull.setIssuer_ip(NetworkUtil.getLocalIpAddress(true));
		}
		postPull.setContent(activity.contentEdit.getText().toString());
		// Post type, city and is_top are fixed here; only the content, visibility, sub_id, time
		// and issuer fields vary.
		postPull.setPost_type("1");
		postPull.setSub_id(activity.subId);
		postPull.setCity_id("1");
		postPull.setIs_top("2");
		// The issue time is the device's current time, formatted by TimeUtils.formatFullDateTime.
		String time = TimeUtils.formatFullDateTime(System.currentTimeMillis());
		postPull.setIssue_time(time);
		postPull.setIssuer_name(AppConfig.getCurrentUser(activity).getUname());
		sender.sendObject(activity.handler, postPull, "post_issue",
				"topost_issue");
	}
}
