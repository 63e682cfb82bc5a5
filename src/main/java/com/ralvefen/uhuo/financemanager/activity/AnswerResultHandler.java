/*
 * Runs when a message reaches the answer reply handler of FM_QuestionsAndAnswers: it closes the
 * activity's loading dialog if it is still showing, and on code 1 it shows a short success toast
 * when the reply map's result is true.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

class AnswerResultHandler extends Handler {
	final FM_QuestionsAndAnswers activity;

	AnswerResultHandler(FM_QuestionsAndAnswers activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 1:// 回答成功
			// The reply map's result tells whether the server took the answer.
			if ("true".equals(((Map) msg.obj).get("result"))) {
				Toast.makeText(activity, "回答成功", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
}
