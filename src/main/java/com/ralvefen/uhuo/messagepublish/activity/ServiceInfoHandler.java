/*
 * Main-thread handler for ConvenientServiceInfo. It dismisses loadingDialog when one exists. For
 * what 1 with a non-null PublishMessage payload it calls addPictures; other codes only close the
 * dialog.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.os.Handler;
import android.os.Message;

import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;

class ServiceInfoHandler extends Handler {
	private final ConvenientServiceInfo activity;
	
	ServiceInfoHandler(ConvenientServiceInfo activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		switch(msg.what) {
		case 1:
			if (msg.obj != null) {
				PublishMessage message = (PublishMessage) msg.obj;
				if (message != null) {
					activity.addPictures(message);
					
				}
			}
			break;
		}
	}
}
