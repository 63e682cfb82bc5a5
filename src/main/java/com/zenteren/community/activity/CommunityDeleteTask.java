/*
 * Background request that deletes the shown activity by its a_id, with the info screen's uiHandler
 * passed for the result, tagged with 4625, the value CommunityCommentHandler compares arg1
 * against.
 */
package com.zenteren.community.activity;

import com.ralvefen.uhuo.mina.conn.CommunityActivities;

import java.util.HashMap;
import java.util.Map;

class CommunityDeleteTask implements Runnable {
	final CommunityInfoDeleteListener task;

	CommunityDeleteTask(CommunityInfoDeleteListener listener) {
		task = listener;
	}

	@Override
	public void run() {
		CommunityActivities community = new CommunityActivities();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("a_id", task.activity.activity.getA_id());
		community.actitiveDelete(4625, task.activity.uiHandler,
				"actitive_delete", params, "toactitive_delete", 0);
	}
}
