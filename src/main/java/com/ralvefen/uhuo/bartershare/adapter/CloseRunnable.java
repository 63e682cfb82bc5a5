package com.ralvefen.uhuo.bartershare.adapter;

import com.ralvefen.uhuo.bean.thingbean.Issue;
import com.ralvefen.uhuo.request.HandlerRequestSender;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the close request for the issue at the adapter's stored position. It runs off the main
 * thread and replies through the adapter's handler.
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
		// The position is read when the thread runs, from the shared adapter field.
		params.put("issue_thing_id", ((Issue)listener.adapter.issues.get(listener.adapter.position)).getIssue_thing_id());
		requestSender.sendMessageWithArg(2,listener.adapter.handler, "thing_close_issue", params, "tothing_close_issue", 0);
		
	}
	
	
}
