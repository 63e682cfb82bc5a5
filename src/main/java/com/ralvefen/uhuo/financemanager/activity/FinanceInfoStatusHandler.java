/*
 * Main-thread handler for an expert-status reply. Code 1 opens FM_ExpertMain with the returned
 * ExperPostInfo and closes this activity. Code 0 toasts that the user is not an expert, and code
 * -1 toasts a connection error.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.bean.beanFinancial.ExperPostInfo;

class FinanceInfoStatusHandler extends Handler {
	final FM_financeManagerInfo activity;

	FinanceInfoStatusHandler(FM_financeManagerInfo activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 1:// 是专家，进入专家主页
			ExperPostInfo postInfo = (ExperPostInfo) msg.obj;
			if (postInfo != null) {
				Intent intent = new Intent(activity, FM_ExpertMain.class);
				intent.putExtra("ExperPostInfo", postInfo);
				activity.startActivity(intent);
			}
			// finish runs for code 1 even when postInfo is null, in which case this screen closes
			// without opening another.
			activity.finish();
			break;
		case 0:// 非专家
			Toast.makeText(activity, "您还不是专家", Toast.LENGTH_SHORT).show();
			break;
		case -1:// 连接异常
			Toast.makeText(activity, "连接异常", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
