package com.ralvefen.uhuo.financemanager.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Toasts on a successful answer. The isShowing check avoids dismissing a dialog that is already
 * closed.
 */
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
			Toast.makeText(activity, "回答成功", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
