/*
 * Background job that requests the full city list with no parameters. The parsed City objects are
 * delivered to owner.handler.
 */
package com.ralvefen.uhuo.activity;

import com.ralvefen.uhuo.bean.onlinestoreBean.City;
import com.ralvefen.uhuo.mina.conn.SpecialConnection;

import java.util.HashMap;
import java.util.Map;

class CityLoadTask implements Runnable {
	final Assistant_Register_checkCity owner;
	CityLoadTask(Assistant_Register_checkCity owner) {
		this.owner=owner;
	}
	@Override
	public void run() {
		SpecialConnection specialConnection=new SpecialConnection();
		// The map stays empty, but registerCity still takes it.
		Map<String,String> params=new HashMap<String,String>();
		specialConnection.registerCity(owner.handler, "register_city",params, City.class);
	}
}
