package com.ralvefen.uhuo.bartershare.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.AppManager;

import java.util.Map;

/**
 * Reply to a publish or edit: on result "true" the form closes and the barter share home starts
 * again, so its lists show the post.
 */
class ThingPublishHandler extends Handler {
	final BS_bartershare_publish activity;

	ThingPublishHandler(BS_bartershare_publish activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		if (msg.what == 1 && msg.obj instanceof Map
				&& "true".equals(((Map) msg.obj).get("result"))) {
			Toast.makeText(activity, R.string.barter_point3, Toast.LENGTH_SHORT).show();
			activity.finish();
			AppManager.getInstance().finishActivity(BS_bartershare_main.class);
			activity.startActivity(new Intent(activity, BS_bartershare_main.class));
		} else {
			Toast.makeText(activity, R.string.barter_point4, Toast.LENGTH_SHORT).show();
		}
	}
}
