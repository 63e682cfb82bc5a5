/*
 * Turns order submission replies into UI feedback on the checkout confirm page; the loading dialog
 * is dismissed for every message before any branch runs.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.activity.Assistant_UhuoMainActivity;
import com.ralvefen.uhuo.app.AppManager;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.util.HashMap;

class OrderResultHandler extends Handler{
	final AS_shopCarSure activity;

	OrderResultHandler(AS_shopCarSure activity) {
		this.activity = activity;
	}
	@SuppressWarnings("unchecked")
		@Override
        public void handleMessage(Message msg) {
            if (activity.loadingDialog != null&&activity.loadingDialog.isShowing()) {
            	activity.loadingDialog.dismiss();
            }
            switch (msg.what) {
			case -1:
				// On -1, a connected device means the order failed; without a connection the user
				// is asked to check the network.
				if(NetworkUtil.isNetworkAvailable(activity)){

					Toast.makeText(activity, "订购失败", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(activity, "请检查网络", Toast.LENGTH_SHORT).show();
				}
				
				break;
			case 1:	
				 HashMap<String, String> hashMap = new HashMap<String, String>(); 
			        hashMap = (HashMap<String, String>) msg.obj;
			        // A null map or missing "result" key shows nothing; only the exact result
			        // string compared below counts as success and returns to
			        // Assistant_UhuoMainActivity.
			        if(hashMap!=null&&hashMap.get("result")!=null){
			        if (hashMap.get("result").equals("ture")) {
			        	AppManager.getInstance().returnToActivity(Assistant_UhuoMainActivity.class);
			        	Toast.makeText(activity, "订购成功", Toast.LENGTH_SHORT).show();
					}else {
						Toast.makeText(activity, "订购失败", Toast.LENGTH_SHORT).show();
					}
			        }
					
				break;

			default:
				break;
			}
		}
	}
