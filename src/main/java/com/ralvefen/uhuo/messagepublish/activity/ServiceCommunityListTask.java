/*
 * Runnable that requests one page of service entries for the current user's community through
 * ConvenientService.publishCityInfoList. The reply is posted to the activity's handler and parsed
 * as PublishMsgList holding PublishMessage items.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMsgList;
import com.ralvefen.uhuo.mina.conn.ConvenientService;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Lists services of the user's community by community_id. No search text and no condition are
 * sent. The page comes from getPageBean().
 */
class ServiceCommunityListTask implements Runnable {
	private final ConvenientServiceAcitvity activity;
	
	ServiceCommunityListTask(ConvenientServiceAcitvity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		ConvenientService requestSender = new ConvenientService();
		Map param = new HashMap();
		param.put("community_id", AppConfig.getCurrentUser(activity).getCommunityid());
		// type and subTypeId are read when the task runs, so values changed before then are the
		// ones sent.
		param.put("type_id", activity.type);
		param.put("sub_typeid", activity.subTypeId);
		param.put("currpage", activity.getPageBean().getNextPage());
		requestSender.publishCityInfoList(activity.handler, "publish_communityinfo_list", 
				param, new Class[] { PublishMsgList.class, PublishMessage.class }, 0);
	}
}
