/*
 * Handles the send button. Blank input is ignored, a missing network shows an error, and otherwise
 * PostCommentTask runs on the shared background executor.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralvefen.uhuo.request.HandlerRequestSender;

class SubmitCommentListener implements OnClickListener {
	final BS_bartershare_info activity;

	SubmitCommentListener(BS_bartershare_info activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Trimming makes whitespace-only text count as empty, but the task itself reads the
		// untrimmed editor text.
		String publishContent = activity.commentEditor.getText().toString()
				.trim();
		if (!publishContent.equals("")) {
			new HandlerRequestSender();
			if (!activity.isNetworkAvailable()) {
				activity.showNetworkError();
			} else {
				com.common.thread.pool.BackgroundExecutor.getInstance().execute(new PostCommentTask(this));
			}
		}
	}
}
