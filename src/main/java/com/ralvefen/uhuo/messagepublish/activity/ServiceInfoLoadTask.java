/*
 * Runnable that asks ConvenientService for details of the activity's message by its publish_id. It
 * uses the publish_info_zhoubian request name and sends the PublishMessage reply to the activity's
 * handler.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.mina.conn.ConvenientService;

import java.util.HashMap;
import java.util.Map;

class ServiceInfoLoadTask implements Runnable {
	private final ConvenientServiceInfo activity;
	
	ServiceInfoLoadTask(ConvenientServiceInfo activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		ConvenientService service = new ConvenientService();
		Map param = new HashMap();
		param.put("publish_id", activity.message.getPublish_id());
		service.publishInfoDetail(activity.handler, "publish_info_zhoubian",
				param, new Class[] { PublishMessage.class }, 0);
	}
}
