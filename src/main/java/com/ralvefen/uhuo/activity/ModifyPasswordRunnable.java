/*
 * Sends a password change for the current user with the activity's handler. The request holds the
 * user id plus the old and new passwords, read from the activity's two input fields at run time.
 */
package com.ralvefen.uhuo.activity;

import com.ralvefen.uhuo.mina.conn.SpecialConnection;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class ModifyPasswordRunnable implements Runnable {
	final Assistant_savePersonalMes activity;
	ModifyPasswordRunnable(Assistant_savePersonalMes activity)
	{
		this.activity = activity;
	}
	
	public void run() {
		SpecialConnection conn=new SpecialConnection();
		Map<String, String> map=new HashMap<String, String>();
		map.put("userid", AppConfig.getCurrentUser(activity).getUserid());
		map.put("oldpword", activity.oldPasswordInput.getText().toString());
		map.put("pword", activity.newPasswordInput.getText().toString());
		conn.modifyUserPword(activity.handler, "modifyuserpword", 
				map, "tomodifyuserpword");
	}
}
