/*
 * Handles the reply to submitting place details after closing the progress dialog. When the map's
 * "result" is "true", it shows a success toast, opens the login screen and finishes all tracked
 * activities.
 */
package com.ralvefen.uhuo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.app.AppManager;

import java.util.Map;

@SuppressLint("HandlerLeak")
class PlaceResultHandler extends Handler {
	final Assistant_Register_myPlace owner;
	PlaceResultHandler(Assistant_Register_myPlace owner) {
		this.owner=owner;
	}
	@Override
	public void handleMessage(final Message msg) {
		if(owner.dialog!=null) {
			owner.dialog.dismiss();
			owner.dialog=null;
		}
		switch(msg.what) {
			case 1:
				//返回完善信息
				Map<String,?> message=(Map<String,?>)msg.obj;
				// Any other result, and any other message code, only closes the dialog with no
				// message shown.
				if(message.get("result").equals("true")){
					Toast.makeText(owner, "填写成功", Toast.LENGTH_SHORT).show();
					Intent intent=new Intent(owner,Assistant_login.class);
					owner.startActivity(intent);
					AppManager.getInstance().finishAllActivities();
				}
				break;
			default:
				break;
		}
	}
}
