/*
 * Handles the feedback reply for UserFeedbackActivity and always dismisses loadingDialog first.
 * For what 1, a map whose "result" equals "true" shows the success toast and finishes the
 * activity. Any other what-1 reply, and what -1, show the failure toast.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

class FeedbackHandler extends Handler {
	private final UserFeedbackActivity activity;
	
	FeedbackHandler(UserFeedbackActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		switch(msg.what) {
		case 1:
			if (msg.obj != null) {
				Map result = (Map) msg.obj;
				if (result.get("result").equals("true")) {
					Toast.makeText(activity, "反馈成功!", Toast.LENGTH_SHORT).show();
					activity.finish();
					// This break skips the failure toast below; a null obj or any other result
					// value falls through to it.
					break;
				}
			}
			Toast.makeText(activity, "反馈失败请重试!", Toast.LENGTH_SHORT).show();
			break;
		case -1:
			Toast.makeText(activity, "反馈失败请重试!", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
