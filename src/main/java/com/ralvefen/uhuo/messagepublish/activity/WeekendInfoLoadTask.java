/*
 * Runnable that asks AdvRequestSender for the activity's message details by publish_id. It uses
 * the publish_info_zhoubian request name and routes the PublishMessage reply to messageHandler.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.request.AdvRequestSender;

import java.util.HashMap;
import java.util.Map;

class WeekendInfoLoadTask implements Runnable {
	private final PM_WeekendInfo activity;
	
	WeekendInfoLoadTask(PM_WeekendInfo activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		AdvRequestSender sender = new AdvRequestSender();
		Map param = new HashMap();
		param.put("publish_id", activity.publishMessage.getPublish_id());
		sender.sendTwoArrayMessage(activity.messageHandler, "publish_info_zhoubian",
				param, new Class[] { PublishMessage.class }, 0);
	}
}
