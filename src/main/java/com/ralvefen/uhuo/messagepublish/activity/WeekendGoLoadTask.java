/*
 * Runnable that requests one page of publish_info_select results through AdvRequestSender. It
 * sends the search text, category, subtype and currentPage, and posts the PublishInfoList reply to
 * refreshHandler.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.PublishInfoList;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.request.AdvRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class WeekendGoLoadTask implements Runnable {
	private final PM_WeekendGo activity;
	
	WeekendGoLoadTask(PM_WeekendGo activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		AdvRequestSender sender = new AdvRequestSender();
		Map param = new HashMap();
		param.put("info", activity.searchInput.getText().toString());
		param.put("type_id", activity.categoryType);
		param.put("currpage", activity.currentPage);
		param.put("sub_typeid", activity.subTypeId);
		// typeParam 1, 4 or 5 scopes the search to the user's community (condition 2, community
		// id); any other value, such as 3, scopes it to the city (condition 1, city id).
		if (activity.typeParam == 1 || activity.typeParam == 4 || activity.typeParam == 5) {
			param.put("condition", "2");
			param.put("c_value", AppConfig.getCurrentUser(activity).getCommunityid());
		}
		else {
			param.put("condition", "1");
			param.put("c_value", AppConfig.getCurrentUser(activity).getCityid());
		}
		sender.sendAdvArrayMessage(activity.refreshHandler, "publish_info_select",
				param, new Class[] { PublishInfoList.class, PublishMessage.class }, 0);
	}
}
