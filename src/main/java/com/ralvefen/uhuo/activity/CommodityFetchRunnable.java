/*
 * Fetches the commodity an advertisement links to. The ad's com_info is sent as com_id through a
 * SpecialConnection on AppConfig.serverPorts[5], with the main activity's dataHandler and Com as
 * the reply type.
 */
package com.ralvefen.uhuo.activity;

import com.ralvefen.uhuo.bean.messagepullbean.PicObj;
import com.ralvefen.uhuo.bean.onlinestoreBean.Com;
import com.ralvefen.uhuo.mina.conn.SpecialConnection;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

class CommodityFetchRunnable implements Runnable {
	private final PicObj advObj;
	final AdvClickListener adClickListener;
	
	CommodityFetchRunnable(AdvClickListener adClickListener, PicObj obj)
	{
		this.adClickListener = adClickListener;
		advObj = obj;
	}
	
	public void run() {
		Map<String, String> map=new HashMap<String, String>();
		map.put("com_id", advObj.getCom_info());
		SpecialConnection conn=new SpecialConnection(
				NetworkUtil.getServerHost(), AppConfig.serverPorts[5]);
		// 85 is the arg1 value MainMessageHandler checks before opening the goods-info screen.
		conn.commodityFindbyid(adClickListener.activity.dataHandler, 
				map, "commodity_findbyid", Com.class, 
				85);		
	}
}
