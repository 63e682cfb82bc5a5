/*
 * Background job that requests the communities inside the owner's selected area, sending its
 * areaid and the fixed developer value "5". Replies go to owner.handler.
 */
package com.ralvefen.uhuo.activity;

import com.ralvefen.uhuo.bean.onlinestoreBean.Community;
import com.ralvefen.uhuo.mina.conn.SpecialConnection;

import java.util.HashMap;
import java.util.Map;

class CommunityLoadTask implements Runnable {
	final Assistant_Register_myZone owner;
	CommunityLoadTask(Assistant_Register_myZone owner) {
		this.owner=owner;
	}
	@Override
	public void run() {
		SpecialConnection specialConnection=new SpecialConnection();
		Map<String,String> params=new HashMap<String,String>();
		// owner.area must be set before run is called.
		params.put("areaid", owner.area.getAreaid());
		params.put("developer", "5");
		specialConnection.registerCity(owner.handler, "register_community",params,Community.class);
	}
}
