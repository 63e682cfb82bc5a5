/*
 * Receives the loaded detail of a group-buy product and fills the detail screen. It closes the
 * loading dialog, binds the GroupComInfo on success, and gives its product list to the list
 * adapter. On failure it shows a toast instead.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.bean.groupBuyBean.GroupComInfo;

/**
 * 团购商品详情
 * 
 * 
 */
class PurchaseComInfoHandler extends Handler {
	final GP_purchase_info activity;

	PurchaseComInfoHandler(GP_purchase_info gp_purchase_info) {
		activity = gp_purchase_info;
	}

	@Override
	public void handleMessage(Message msg) {

		// The dialog is closed for every message code, including codes the switch ignores.
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 1:
			// msg.obj must be a GroupComInfo when what is 1.
			activity.groupInfo = (GroupComInfo) msg.obj;
			activity.bindInfo(activity.groupInfo);
			// The adapter gets the same list that is stored in selected, so both share one list.
			activity.selected = activity.groupInfo.getListgroupcom();
			activity.listAdapter.setItems(activity.selected);
			activity.listAdapter.notifyDataSetChanged();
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
