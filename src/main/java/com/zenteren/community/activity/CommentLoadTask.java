/*
 * Requests one page of comments for the shown activity, sending the activity id and page number,
 * with activity.uiHandler passed for the outcome. When needsReload is set, the thread first sleeps
 * before the request.
 */
package com.zenteren.community.activity;

import com.ralvefen.uhuo.bean.actititive.ActitiveCommList;
import com.ralvefen.uhuo.bean.actititive.Comment;
import com.ralvefen.uhuo.bean.actititive.Comment_Reply;
import com.ralvefen.uhuo.mina.conn.CommunityActivities;

import java.util.HashMap;
import java.util.Map;

class CommentLoadTask implements Runnable {
	private final int page;
	private final CA_communityInfo activity;

	CommentLoadTask(CA_communityInfo info, int pageNumber) {
		activity = info;
		page = pageNumber;
	}

	@Override
	public void run() {
		CommunityActivities community = new CommunityActivities();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("a_id", activity.activity.getA_id());
		params.put("currpage", page);
		if (activity.needsReload) {
			try {
				// The delay ranges from 200 to 499 ms; for example, Math.random() returning 0.5
				// gives 200 + 150 = 350 ms.
				Thread.sleep(200 + (int) (Math.random() * 300));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		community.actitiveMessage(activity.uiHandler, "actitive_message",
				params, new Class<?>[] { ActitiveCommList.class,
						Comment.class, Comment_Reply.class }, 0);
	}
}
