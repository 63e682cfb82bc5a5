/*
 * Background task that requests the subtypes for post type 1 and sends the parsed SubType objects
 * to FM_FinanceManager's handler.
 */
package com.ralvefen.uhuo.financemanager.activity;

import com.ralvefen.uhuo.bean.beanFinancial.SubType;
import com.ralvefen.uhuo.request.ExperRequestSender;

import java.util.HashMap;
import java.util.Map;

class SubTypeLoader implements Runnable
{
	final FM_FinanceManager activity;

	SubTypeLoader(FM_FinanceManager activity)
	{
		this.activity=activity;
	}

	@Override
	public void run() {
		ExperRequestSender request = new ExperRequestSender();
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("post_type", "1");
		request.sendClassMessage(activity.handler, "post_subtype_select", map, SubType.class, 0);
	}
}
