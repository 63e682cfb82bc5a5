/*
 * Background request for the next page of the shop list, filtered by the user's community, the
 * given sub type and the activity's main category; the reply goes to the refresh handler.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.PublishInfoList;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.request.AdvRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 管家小店加载更多后列表提交数据请求
 *
 */
class WeekendListRequest implements Runnable
{
	final PM_WeekendGo activity;
	
	private final String subTypeId;
	
	WeekendListRequest(PM_WeekendGo activity, String subTypeId)
	{
		this.activity = activity;
		this.subTypeId = subTypeId;
	}
	
	@Override
	public void run()
	{
		AdvRequestSender rs = new AdvRequestSender();
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("community_id", AppConfig.getCurrentUser(activity).getCommunityid());//小区ID
		m.put("sub_typeid", subTypeId);//管家小店小分类ID
		m.put("type_id", activity.categoryType);//管家小店大分类ID
		// Reads the activity's currentPage when the task runs, not when it is created, so later
		// page changes are picked up.
		m.put("currpage", activity.currentPage);//页码
		rs.sendArrayMessage(activity.refreshHandler, "publish_communityinfo_list", m, new Class[] { PublishInfoList.class,PublishMessage.class }, 0);
	}
}
