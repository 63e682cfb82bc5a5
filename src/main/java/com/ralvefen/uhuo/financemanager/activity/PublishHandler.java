/*
 * Handles the publish reply for FM_publishMes. It closes the loading dialog and, for what 1, shows
 * a success toast when the map's result equals the string true, and a failure toast otherwise.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

class PublishHandler extends Handler {

	final FM_publishMes activity;

	PublishHandler(FM_publishMes activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		if (msg.what == 1) {
			Map map = (Map) msg.obj;
			if ((map.get("result")).equals("true")) {
				Toast.makeText(activity, "发布成功", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, "发布失败", Toast.LENGTH_SHORT).show();
			}
			// The screen closes after either outcome, failure included.
			activity.finish();
		}
	}
}
