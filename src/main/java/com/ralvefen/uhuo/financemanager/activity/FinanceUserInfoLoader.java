/*
 * Background task that asks the server for the logged-in user's info by user id. The result,
 * parsed as MyFinancial, goes to FM_FinanceManager's handler.
 */
package com.ralvefen.uhuo.financemanager.activity;

import com.ralvefen.uhuo.bean.beanFinancial.MyFinancial;
import com.ralvefen.uhuo.request.ExperRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class FinanceUserInfoLoader implements Runnable
{
	final FM_FinanceManager activity;

	FinanceUserInfoLoader(FM_FinanceManager activity)
	{
		this.activity=activity;
	}

	@Override
	public void run()
	{
		ExperRequestSender request = new ExperRequestSender();
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("userid",AppConfig.getCurrentUser(activity).getUserid());
		// SubTypeLoader uses the same activity handler, so the receiver has to tell the two
		// replies apart by object type.
		request.sendMapClassMessage(activity.handler, map, "post_user_info", MyFinancial.class, 0);
	}
}
