/*
 * Sends either a comment or a reply for the item open in the detail activity; it is meant to run
 * off the UI thread. Both kinds of request report back through the activity's refreshHandler.
 */
package com.ralvefen.uhuo.bartershare.activity;

import com.ralvefen.uhuo.bean.thingbean.LeaveAMassage;
import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.ui.tools.TimeUtils;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class PostCommentTask implements Runnable {
	final SubmitCommentListener listener;

	PostCommentTask(SubmitCommentListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// A null extraText means a new top-level comment. It is built as a LeaveAMassage for
		// thing_write_info, with the item id as both the issue id and the parent id and the
		// current user as author.
		if (listener.activity.extraText == null) {
			LeaveAMassage massage = new LeaveAMassage();
			massage.setContent(listener.activity.commentEditor.getText()
					.toString());
			massage.setIs_private("2");
			massage.setIssue_thing_id(listener.activity.thingId);
			massage.setResponse_id(AppConfig
					.getCurrentUser(listener.activity).getUserid());
			// The timestamp comes from the device clock at send time.
			massage.setResponse_time(TimeUtils.formatFullDateTime(System
					.currentTimeMillis()));
			massage.setResponse_uname(AppConfig.getCurrentUser(
					listener.activity).getUname());
			massage.setUp_id(listener.activity.thingId);
			new BaseDataHandle(listener.activity.refreshHandler,
					"thing_write_info", massage,
					AppConfig.serverPorts[3], 3, 1).build();
		} else {
			// Otherwise extraText holds the id of the response being answered, which is sent with
			// the reply text to issue_response_rep.
			Map<String, String> params = new HashMap<String, String>();
			params.put("userid", AppConfig.getCurrentUser(listener.activity)
					.getUserid());
			params.put("issue_thing_id", listener.activity.thingId);
			params.put("respon_id", listener.activity.extraText);
			params.put("rep_content", listener.activity.commentEditor.getText()
					.toString());
			params.put("rep_time",
					TimeUtils.formatFullDateTime(System.currentTimeMillis()));

			new BaseDataHandle(listener.activity.refreshHandler,
					"issue_response_rep", params, AppConfig.serverPorts[3], 3, 2)
					.build();
			// Cleared after sending, so the next submit becomes a new comment unless a reply is
			// chosen again.
			listener.activity.extraText = null;
		}
	}
}
