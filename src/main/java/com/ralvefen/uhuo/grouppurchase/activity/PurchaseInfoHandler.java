/*
 * Shows the outcome of an add-to-cart request made from the detail screen as a toast, after
 * closing the loading dialog.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 加入购物车所得结果
 * 
 * 
 */
class PurchaseInfoHandler extends Handler {
	final GP_purchase_info activity;

	PurchaseInfoHandler(GP_purchase_info gp_purchase_info) {
		activity = gp_purchase_info;
	}

	@Override
	public void handleMessage(Message msg) {
		// The dialog is closed only if it is still showing.
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		// Code 1 means added, -2 means a data error, and -1 means a connection error; other codes
		// only close the dialog.
		switch (msg.what) {
		case 1:

			Toast.makeText(activity, "加入成功", Toast.LENGTH_SHORT).show();
			break;
		case -2:
			Toast.makeText(activity, "数据异常", Toast.LENGTH_SHORT).show();
			break;
		case -1:

			Toast.makeText(activity, "连接异常", Toast.LENGTH_SHORT).show();
			break;

		}
	}

}
