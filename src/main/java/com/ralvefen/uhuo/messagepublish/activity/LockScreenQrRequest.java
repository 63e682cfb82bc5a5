/*
 * Background task that builds the lock screen QR request from the current user's ID and name, time
 * 0 and is_visitor 2, and sends it through a SpecialConnection whose result goes to the activity's
 * handler.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.mina.conn.SpecialConnection;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交数据请求
 *
 */
class LockScreenQrRequest implements Runnable
{
	final PM_HomeLockScreenQRCode activity;
	
	LockScreenQrRequest(PM_HomeLockScreenQRCode activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		SpecialConnection sc = new SpecialConnection();
		Map<String, String> m = new HashMap<String, String>();
		m.put("userid", AppConfig.getCurrentUser(activity).getUserid());
		m.put("username", AppConfig.getCurrentUser(activity).getUname());//用户名称
		m.put("time", "0");
		m.put("is_visitor", "2");//是否为访客 1：访客，2：小区门禁
		sc.verifyInvit(activity.handler, "two-dimensioncode", m, "totwo-dimensioncode");
	}
}
