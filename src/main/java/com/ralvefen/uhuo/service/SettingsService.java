/*
 * Lazily created singleton that turns settings toggles into broadcasts handled by
 * BackgroundReceiver. Each send method builds an intent with its own action, limits it to the
 * caller's package, and puts the on/off state in the ison extra.
 */
package com.ralvefen.uhuo.service;

import android.content.Context;
import android.content.Intent;

public class SettingsService{
	private static SettingsService instance;
	private SettingsService(){
		
	}
	public static SettingsService getInstance(){
		if(instance==null){
			instance=new SettingsService();
		}
		return instance;
	}
	
	public void sendPaoSetting(Context context,boolean on){
		Intent intent=new Intent("com.ralvefen.uhuo.settings.Pao");
		// setPackage keeps the broadcast inside this app, so only this app's receivers get it.
		intent.setPackage(context.getPackageName());
		intent.putExtra("ison", on);
		context.sendBroadcast(intent);
	}
	
	public void sendLockScreenSetting(Context context,boolean on){
		Intent intent=new Intent("com.ralvefen.uhuo.settings.LockScreen");
		intent.setPackage(context.getPackageName());
		intent.putExtra("ison", on);
		context.sendBroadcast(intent);
	}
	public void sendMsgServiceSetting(Context context,boolean on){
		Intent intent=new Intent("com.ralvefen.uhuo.http.NotificationConnection.MsgService");
		intent.setPackage(context.getPackageName());
		intent.putExtra("ison", on);
		context.sendBroadcast(intent);
	}
}
