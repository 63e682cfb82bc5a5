/*
 * Receives the result of posting a comment on the detail screen and updates that screen's UI.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CommentResultHandler extends Handler {
	final BS_bartershare_info activity;

	CommentResultHandler(BS_bartershare_info activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The progress dialog closes on success and on failure alike.
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		// Success needs what equal to 1 and a non-null obj. Anything else shows the failure toast
		// and leaves the typed text in place.
		if (msg.what == 1&&msg.obj != null) {
			Toast.makeText(activity.context, "发布成功", Toast.LENGTH_SHORT).show();
			//重置第一页数据
			activity.firstPage=1;
			// Reloading from page 1 brings the new comment into the list.
			activity.loadData(activity.firstPage);

			activity.inputText = "";
			activity.commentEditor.setText("");
			activity.resetCommentBox(activity.bottomButton);
		} else {
			Toast.makeText(activity.context, "发布失敗", Toast.LENGTH_SHORT).show();
		}
	};
};
