/*
 * Sends the phone number held by FindPasswordClickListener as a password-recovery request with the
 * login activity's handler. The trailing 2 is the arg1 value LoginResultHandler tests for a
 * recovery reply.
 */
package com.ralvefen.uhuo.activity;

import com.ralvefen.uhuo.mina.conn.SpecialConnection;

import java.util.HashMap;
import java.util.Map;

class FindPasswordRunnable implements Runnable {
	final FindPasswordClickListener listener;
	FindPasswordRunnable(FindPasswordClickListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public void run() {
		SpecialConnection conn=new SpecialConnection();
		Map<String, String> data=new HashMap<String, String>();
		data.put("phone", listener.phone);
		conn.FindPword(listener.activity.handler, "findpword", data, "tofindpword", 2);
		
	}

}
