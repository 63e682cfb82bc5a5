/*
 * Background job that asks the server for the areas of the owner's selected city. The reply is
 * delivered to owner.handler rather than returned here.
 */
package com.ralvefen.uhuo.activity;

import com.ralvefen.uhuo.bean.onlinestoreBean.Area;
import com.ralvefen.uhuo.mina.conn.SpecialConnection;

import java.util.HashMap;
import java.util.Map;

class AreaLoadTask implements Runnable {
	final Assistant_Register_includeZone owner;
	AreaLoadTask(Assistant_Register_includeZone owner) {
		this.owner=owner;
	}
	@Override
	public void run() {
		SpecialConnection specialConnection=new SpecialConnection();
		Map<String,String> params=new HashMap<String,String>();
		// owner.city must be set before the task runs, since its id is the only request parameter.
		params.put("cityid", owner.city.getCityid());
		specialConnection.registerCity(owner.handler, "register_area",params, Area.class);
	}

}
