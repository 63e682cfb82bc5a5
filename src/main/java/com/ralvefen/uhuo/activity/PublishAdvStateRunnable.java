/*
 * Sends the banner's advertisement state to the server through SpecialConnection.publishAdv on
 * AppConfig.serverPorts[5], with the main activity's dataHandler. The SendAdvState carries the
 * current user's city and community ids, condition "2", and AdvList entries named main1 with the
 * state given at construction. AdvList and PicObj are passed as the reply types, matching the
 * lists MainMessageHandler reads.
 */
package com.ralvefen.uhuo.activity;

import com.ralvefen.uhuo.bean.messagepullbean.AdvList;
import com.ralvefen.uhuo.bean.messagepullbean.PicObj;
import com.ralvefen.uhuo.bean.messagepullbean.SendAdvState;
import com.ralvefen.uhuo.mina.conn.SpecialConnection;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.util.ArrayList;

class PublishAdvStateRunnable implements Runnable {
	private final String state;
	final Assistant_UhuoMainActivity activity;
	PublishAdvStateRunnable(Assistant_UhuoMainActivity activity, String state)
	{
		this.activity = activity;
		this.state = state;
	}
	
	public void run() {
		SpecialConnection  conn=new SpecialConnection(NetworkUtil.getServerHost(), 
				AppConfig.serverPorts[5]);
		SendAdvState sendAdvState=new SendAdvState();
		ArrayList<AdvList> list=new ArrayList<AdvList>();
		AdvList adv=new AdvList();
		sendAdvState.setCity_id(AppConfig.getCurrentUser(activity).getCityid());
		sendAdvState.setCommunity_id(AppConfig.getCurrentUser(activity).getCommunityid());
		sendAdvState.setCondition("2");
		adv.setName("main1");
		adv.setState(state);
		list.add(adv);
		list.add(adv);
		sendAdvState.setAdvinfos(list);
		conn.publishAdv(activity.dataHandler, "publish_adv", 
				sendAdvState, new Class[]{AdvList.class,PicObj.class},0);
	}
}
