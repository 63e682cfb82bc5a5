/*
 * Background task that asks the server for the logged-in user's info by user id. The result,
 * parsed as MyFinancial, goes to FM_ExpertMain's handler.
 */
package com.ralvefen.uhuo.financemanager.activity;

import com.ralvefen.uhuo.bean.beanFinancial.MyFinancial;
import com.ralvefen.uhuo.request.ExperRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class ExpertUserInfoLoader implements Runnable
{
	final FM_ExpertMain activity;

	ExpertUserInfoLoader(FM_ExpertMain activity)
	{
		this.activity=activity;
	}

	@Override
	public void run()
	{
		// 请求用户信息
		ExperRequestSender request = new ExperRequestSender();
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("userid",AppConfig.getCurrentUser(activity).getUserid());
		request.sendMapClassMessage(activity.handler, map, "post_user_info", MyFinancial.class, 0);
	}
}
