/*
 * Background task that sends the current user's ID and name to the server as a two-dimensioncode
 * request with time 0 and is_visitor 2; the reply goes to the activity's handler.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class HomeDecorQrRequest implements Runnable
{
	final PM_HomeDecorActivity activity;
	
	HomeDecorQrRequest(PM_HomeDecorActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		Map<String, String> m = new HashMap<String, String>();
		m.put("userid", AppConfig.getCurrentUser(activity).getUserid());
		m.put("username", AppConfig.getCurrentUser(activity).getUname());
		m.put("time", "0");
		m.put("is_visitor", "2");
		BaseDataHandle base = new BaseDataHandle(activity.handler, AppConfig.serverPorts[0], 3, 0);
		base.setSexXml("two-dimensioncode", m, null, null, 1).build();
	}
}
