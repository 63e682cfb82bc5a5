/*
 * Main-thread handler for PM_WeekendInfo. It dismisses loadingDialog when present. For what 1 it
 * stores the PublishMessage payload in loadedMessage before passing it to addPictures; other codes
 * only close the dialog.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.os.Handler;
import android.os.Message;

import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;

class WeekendInfoHandler extends Handler {
	private final PM_WeekendInfo activity;
	
	WeekendInfoHandler(PM_WeekendInfo activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 1:
			if (msg.obj != null) {
				activity.loadedMessage = (PublishMessage) msg.obj;
				if (activity.loadedMessage != null) {
					activity.addPictures(activity.loadedMessage);
				}
			}
			break;
		}
	}
}
