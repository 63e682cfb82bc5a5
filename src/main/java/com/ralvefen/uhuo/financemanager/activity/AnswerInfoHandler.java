/*
 * Handles a post-detail reply for FM_answerInfo: it closes the loading dialog, shows the detail,
 * and then refills the reply list.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.os.Handler;
import android.os.Message;

import com.ralvefen.uhuo.bean.beanFinancial.PostDetail;

class AnswerInfoHandler extends Handler {

	final FM_AnswerInfo activity;

	AnswerInfoHandler(FM_AnswerInfo activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		PostDetail detail = (PostDetail) msg.obj;
		if (detail != null) {
			activity.showDetail(detail);
			// An empty or missing reply list leaves the adapter's current items in place.
			if (detail.getReplyinfo() != null && detail.getReplyinfo().size() > 0) {
				activity.adapter.setItems(detail.getReplyinfo());
				activity.adapter.notifyDataSetChanged();
			}
		}
	}

}
