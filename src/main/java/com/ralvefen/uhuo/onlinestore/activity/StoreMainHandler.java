/*
 * Applies seller-list replies on the store main page; each message is logged and the loading
 * dialog dismissed first.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.bean.onlinestoreBean.Seller;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.util.ArrayList;

class StoreMainHandler extends Handler {
	final AS_OnlineStore_main activity;

	StoreMainHandler(AS_OnlineStore_main activity) {
		this.activity = activity;
	}

	@SuppressLint("HandlerLeak") @Override
	public void handleMessage(Message msg) {
		System.out.println("msg = " + msg);
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			} 
		
		switch (msg.what) {
		// A what of -1 reports no network or, with a connection, a failed request.
		case -1:
			if(!NetworkUtil.isNetworkAvailable(activity)){
				Toast.makeText(activity, "请检查网络", Toast.LENGTH_SHORT).show();
				break;
			}else{
			Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();}
			break;
		case 1:
			// A what of 1 carries the sellers, which replace the adapter's list wholesale before a
			// redraw.
			ArrayList<Seller> temp = (ArrayList<Seller>) msg.obj;
			
			activity.adapter.setSellers(temp);
			activity.adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
}
