/*
 * A background thread that reads the installed versionName and sends it with fixed fields to
 * SpecialConnection.upDateApp, handing over the handler that receives the result.
 */
package com.ralvefen.uhuo.ui.tools;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import com.ralvefen.uhuo.bean.onlinestoreBean.Update;
import com.ralvefen.uhuo.mina.conn.SpecialConnection;

import java.util.HashMap;
import java.util.Map;

class UpdateCheckThread extends Thread{
	private final Handler handler;
	final UpdateChecker owner;
	UpdateCheckThread(UpdateChecker owner,Handler handler){
		this.owner = owner;
		this.handler = handler;
	}
	public void run() {
		String version;
		try {
			version = owner.context.getPackageManager().getPackageInfo(owner.context.getPackageName(),0).versionName;
			Map<String,String> map = new HashMap<String,String>();
			map.put("developer", "5");
			map.put("version_type", "2");
			map.put("vcode", version);
			SpecialConnection conn = new SpecialConnection();
			conn.upDateApp(handler, "android_update", map,
					Update.class);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("NameNotFoundException", e.getMessage());
		}
	}
}
