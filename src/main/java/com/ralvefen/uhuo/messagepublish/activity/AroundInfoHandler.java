/*
 * Main-thread handler for PM_AroundOther. Every message first dismisses loadingDialog if one
 * exists. A what of 1 with a non-null payload is stored as pendingMessage and then passed to
 * showDetails.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.os.Handler;
import android.os.Message;

import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;

class AroundInfoHandler extends Handler {
	private final PM_AroundOther activity;
	
	AroundInfoHandler(PM_AroundOther activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		// Any what other than 1 only closes the dialog.
		switch (msg.what) {
		case 1:
			if (msg.obj != null) {
				activity.pendingMessage = (PublishMessage) msg.obj;
				if (activity.pendingMessage != null) {
					activity.showDetails(activity.pendingMessage);
				}
			}
			break;
		}
	}
}
