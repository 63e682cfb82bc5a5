/*
 * Builds the collect request for one grid row and sends it off the main thread, replying through
 * the adapter's shared handler.
 */
package com.ralvefen.uhuo.bartershare.adapter;

import android.view.View;

import com.ralvefen.uhuo.bean.thingbean.Issue;
import com.ralvefen.uhuo.request.HandlerRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class CollectRunnable implements Runnable{

	final CollectClickListener listener;
	int position;
	
	CollectRunnable(CollectClickListener listener,View v)
	{
		this.listener=listener;
		// The position is read from the button tag here, on the main thread at tap time, so later
		// recycling of that button cannot change which issue is collected.
		this.position=(Integer) v.getTag();
	}
	@Override
	public void run() {
		HandlerRequestSender requestSender = new HandlerRequestSender();
		Map params = new HashMap();
		params.put("userid", AppConfig.getCurrentUser(listener.adapter.context).getUserid());
		params.put("issue_thing_id ", ((Issue)listener.adapter.issues.get(position)).getIssue_thing_id());
		requestSender.sendMessage(listener.adapter.handler,"thing_collect_add",params,"tothing_collect_add",0);
		
	}
	
}
