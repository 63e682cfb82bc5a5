/*
 * Background request for one page of published info in the activity's category; it limits the
 * query to the user's community or city and passes the parsed reply to the refresh handler.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.PublishInfoList;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;
import com.ralvefen.uhuo.request.AdvRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交数据请求
 *
 */
class PublishInfoRequest implements Runnable
{
	final PM_WeekendGo activity;
	
	/**
	 * The page number is fixed when the task is created, not when it runs.
	 */
	private final int currentPage;
	
	PublishInfoRequest(PM_WeekendGo activity, int currentPage)
	{
		this.activity = activity;
		this.currentPage = currentPage;
	}
	
	@Override
	public void run()
	{
		AdvRequestSender rs = new AdvRequestSender();
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("publish_function_id", activity.typeParam);//大类ID
		m.put("currpage", currentPage);//页码
		// Types 1, 4 and 5 filter by the user's community (condition 2); every other type filters
		// by city (condition 1).
		if (activity.typeParam == 1 || activity.typeParam == 4 || activity.typeParam == 5)
		{
			m.put("condition", "2");//小区
			m.put("c_value", AppConfig.getCurrentUser(activity).getCommunityid());
		}
		else
		{
			m.put("condition", "1");//城市
			m.put("c_value", AppConfig.getCurrentUser(activity).getCityid());
		}
		// The class array names PublishInfoList, TypeInfo and PublishMessage as the bean types for
		// the reply.
		rs.sendMoreArrayMessage(activity.refreshHandler, "publish_info_list", m, new Class[] { PublishInfoList.class,TypeInfo.class,PublishMessage.class },0);
	}
}
