/*
 * Receives poll results posted by NotificationConnection. An Integer result logs the user out, a
 * NewMsg result shows a notification, and the service is stopped in every case.
 */
package com.ralvefen.uhuo.service.uhoService;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.ralvefen.uhuo.bean.myMessage.NewMsg;
import com.ralvefen.uhuo.util.PrefsHelper;

class PollHandler extends Handler{
	
	final UhoPollHandler service;

	PollHandler(UhoPollHandler service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		// An Integer of any value means forced logout: ISLOGIN is cleared and the password
		// removed. commit writes synchronously, so later readers already see the logged-out state.
		if(msg.obj instanceof Integer){
			SharedPreferences ssp= service.getApplicationContext().getSharedPreferences("LoginMessage",Context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor editor = ssp.edit();  
			editor.putBoolean("ISLOGIN", false);  
			editor.remove("password");
			editor.commit();
			// The onDestroy preference decides whether showOfflineNotification posts a
			// notification or broadcasts loginFail.
			boolean isSettings=PrefsHelper.getBoolean(service.getApplicationContext(), "onDestroy", false);
			service.showOfflineNotification(isSettings);
			Intent intent=new Intent();
			intent.setAction("com.ralvefen.uhuo.UhoPollHandler.Close");
			intent.setPackage(service.getPackageName());
			// UhoService registers its PollCloseReceiver for this Close action.
			service.sendBroadcast(intent);
		}
		else if(msg.obj!=null&&msg.obj instanceof NewMsg){

			NewMsg newMsg=(NewMsg)msg.obj;
			service.showMessageNotification(newMsg);
			
		}
		// stopSelf runs after every message, so each poll ends the service until the next alarm
		// starts it again.
		service.stopSelf();
	}
}
