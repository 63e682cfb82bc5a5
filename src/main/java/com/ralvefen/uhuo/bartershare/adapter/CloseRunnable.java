package com.ralvefen.uhuo.bartershare.adapter;

import com.ralvefen.uhuo.bean.thingbean.Issue;
import com.ralvefen.uhuo.request.HandlerRequestSender;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the close request for the tapped row's issue. It runs off the main thread and replies
 * through that row's handler.
 */
class CloseRunnable implements Runnable
{

	final CloseClickListener listener;
	
	CloseRunnable(CloseClickListener listener)
	{
		this.listener=listener;
	}
	
	@Override
	public void run() {
		HandlerRequestSender requestSender = new HandlerRequestSender();
		Map params=new HashMap();
		params.put("issue_thing_id", ((Issue)listener.handler.issue).getIssue_thing_id());
		requestSender.sendMessageWithArg(2,listener.handler, "thing_close_issue", params, "tothing_close_issue", 0);
		
	}
	
	
}
