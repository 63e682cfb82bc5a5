/*
 * Main-thread handler for the collect reply. It closes the activity's loading dialog if it is
 * showing, and on code 1 it toasts success when the reply map's result equals the string true.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

class CollectResultHandler extends Handler {
	final FM_QuestionsAndAnswers activity;

	CollectResultHandler(FM_QuestionsAndAnswers activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 1:// 添加收藏，返回
			Map<String, String> map = (Map<String, String>) msg.obj;
			if (map.get("result").equals("true")) {
				Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
}
