/*
 * Requests an advertisement's details. It reads the picture URL and ad id from Assiment_advInfo
 * and adds a fixed developer value. It hands them to a SpecialConnection on the server host and
 * AppConfig.serverPorts[5], along with the activity's handler and ADVInfo as the reply type.
 */
package com.ralvefen.uhuo.activity;

import com.ralvefen.uhuo.bean.messagepullbean.ADVInfo;
import com.ralvefen.uhuo.mina.conn.SpecialConnection;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

class AdvDetailPublishRunnable implements Runnable {

	final Assiment_advInfo activity;
	AdvDetailPublishRunnable(Assiment_advInfo activity)
	{
		this.activity = activity;
	}
	@Override
	public void run() {
		SpecialConnection conn=new SpecialConnection(
				NetworkUtil.getServerHost(), AppConfig.serverPorts[5]);
		Map<String,String> map=new HashMap<String, String>();
		map.put("pic", activity.picUrl);
		map.put("adv_id", activity.advId);
		map.put("developer", "5");
		conn.publishAdvDetail(activity.handler, map, "publish_adv_detail", ADVInfo.class);
	}

}
