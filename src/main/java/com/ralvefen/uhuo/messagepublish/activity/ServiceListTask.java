/*
 * Runnable that sends a publish_info_select search through ConvenientService. It combines the text
 * in inputText with the activity's type and subTypeId, and posts the paged PublishMsgList reply to
 * the activity's handler.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMsgList;
import com.ralvefen.uhuo.mina.conn.ConvenientService;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Searches services within the user's community only (condition "2"). It requests the page that
 * getPageBean() reports as next.
 */
class ServiceListTask implements Runnable {
	private final ConvenientServiceAcitvity activity;
	
	ServiceListTask(ConvenientServiceAcitvity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		ConvenientService requestSender = new ConvenientService();
		Map param = new HashMap();
		// The text is sent as typed, untrimmed; the callers only check that its trimmed form is
		// not empty.
		param.put("info", activity.inputText.getText().toString());
		param.put("type_id", activity.type);
		param.put("currpage", activity.getPageBean().getNextPage());
		// Condition "2" pairs with c_value holding the community id; this request names the
		// subtype key subtypeid.
		param.put("condition", "2");
		param.put("subtypeid", activity.subTypeId);
		param.put("c_value", AppConfig.getCurrentUser(activity).getCommunityid());
		requestSender.publishInfoSelect(activity.handler, "publish_info_select",
				param, new Class[] { PublishMsgList.class, PublishMessage.class }, 0);
	}
}
