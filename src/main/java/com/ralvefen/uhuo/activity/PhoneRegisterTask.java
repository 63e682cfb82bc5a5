/*
 * Background job that sends the phone number typed in the owner fragment to request a verification
 * code. The 10 passed along is the tag that RegisterResultHandler checks in msg.arg1 to treat a
 * reply as a code request.
 */
package com.ralvefen.uhuo.activity;

import com.ralvefen.uhuo.mina.conn.SpecialConnection;

import java.util.HashMap;
import java.util.Map;

class PhoneRegisterTask implements Runnable {
	final RegisterFragment owner;
	PhoneRegisterTask(RegisterFragment owner) {
		this.owner=owner;
	}
	@Override
	public void run() {
		SpecialConnection specialConnection=new SpecialConnection();
		Map<String,String> params=new HashMap<String,String>();
		params.put("phone", owner.phoneEdit.getText().toString());
		specialConnection.registerPhone(owner.handler, 10, "register_phone",params,"toregister_phone");
	}
}
