/*
 * Main-thread handler for FM_ExpertMain. It dismisses the loading dialog if one is set, and on
 * code 1 it shows the collect count from the returned MyFinancial in myAttentionNum.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.os.Handler;
import android.os.Message;

import com.ralvefen.uhuo.bean.beanFinancial.MyFinancial;

class ExpertMainHandler extends Handler {
	final FM_ExpertMain activity;

	ExpertMainHandler(FM_ExpertMain activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 1:// 获取用户信息
			MyFinancial financ = (MyFinancial) msg.obj;
			activity.myAttentionNum.setText(financ.getCollect_count());
			break;
		}
	}
}
