/*
 * Background job that asks for the level below the tapped building. It reads the building's id
 * from the listener owner's adapter at the stored position and delivers the reply to that owner's
 * handler.
 */
package com.ralvefen.uhuo.activity;

import com.ralvefen.uhuo.bean.onlinestoreBean.Bulid;
import com.ralvefen.uhuo.mina.conn.SpecialConnection;

import java.util.HashMap;
import java.util.Map;

class NextBulidTask implements Runnable {
	final BulidItemClickListener owner;
	private final int position;
	NextBulidTask(BulidItemClickListener owner,int position) {
		this.owner=owner;
		this.position=position;
	}
	@Override
	public void run() {
		SpecialConnection specialConnection=new SpecialConnection();
		 Map<String,String> params=new HashMap<String,String>();
	     // The adapter is read on the background thread when the task runs, so it must still hold
	     // the tapped entry at position by then.
	     params.put("bulidid",owner.owner.buildingAdapter.getBuilds().get(position).getBulidid()) ;
	     params.put("developer","5");
	     specialConnection.registerCity(owner.owner.handler, "findbulidnext",params, Bulid.class);
	}
}
