/*
 * Writes the question counts from FM_myQuestion's post reply into the tab headers after closing
 * the loading dialog.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.os.Handler;
import android.os.Message;

import com.ralvefen.uhuo.bean.beanFinancial.MyCollect;

class QuestionHandler extends Handler {

	final FM_myQuestion activity;

	QuestionHandler(FM_myQuestion activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 1:
			MyCollect tempMyPost = (MyCollect) msg.obj;
			// The right tab shows the server's answered count. The left tab shows how many posts
			// arrived in the list, wrapped in parentheses, such as (3).
			activity.rightTabNum.setText("("+tempMyPost.getIsanswer_count()+")");
			activity.leftTabNum.setText("("+tempMyPost.getPostlist().size()+")");
			break;
		}
	}
}
