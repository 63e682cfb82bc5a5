/*
 * Background job that requests the buildings of the owner's chosen community. The reply goes to
 * owner.handler.
 */
package com.ralvefen.uhuo.activity;

import com.ralvefen.uhuo.bean.onlinestoreBean.Bulid;
import com.ralvefen.uhuo.mina.conn.SpecialConnection;

import java.util.HashMap;
import java.util.Map;

class BulidLoadTask implements Runnable {
	final Assistant_Register_myBulid owner;
	BulidLoadTask(Assistant_Register_myBulid owner) {
		this.owner=owner;
	}
	@Override
	public void run() {
		SpecialConnection specialConnection=new SpecialConnection();
		 Map<String,String> params=new HashMap<String,String>();
         params.put("communityid",owner.community.getCommunityid()) ;
         // developer is always sent as the fixed value "5", the same value the other register
         // requests in this package send.
         params.put("developer","5");
         specialConnection.registerCity(owner.handler, "findbulid",params, Bulid.class);
	}
}
