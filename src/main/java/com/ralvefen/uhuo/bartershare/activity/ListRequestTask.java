/*
 * Requests the next page of issues for the user's community from thing_listinfo through
 * BaseDataHandle. It passes AllPublishFragment's handler, with Thing and Issue as reply classes.
 */
package com.ralvefen.uhuo.bartershare.activity;

import com.ralvefen.uhuo.bean.thingbean.Issue;
import com.ralvefen.uhuo.bean.thingbean.Thing;
import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class ListRequestTask implements Runnable {
	final AllPublishFragment fragment;

	ListRequestTask(final AllPublishFragment thiz) {
		this.fragment = thiz;
	}

	@Override
	public void run() {

		Map<String, String> param = new HashMap<String, String>();
		param.put("userid", AppConfig.getCurrentUser(fragment.getActivity())
				.getUserid());
		// Uses the fragment's own page bean, while the collect tasks use the activity's bean.
		param.put("currpage", fragment.getPageBean().getNextPage());
		param.put("communityid",
				AppConfig.getCurrentUser(fragment.getActivity())
						.getCommunityid());
		param.put("condition", "2");
		new BaseDataHandle(fragment.handler, "thing_listinfo", param,
				AppConfig.serverPorts[3], 1,
				0).setReClasss(new Class[] { Thing.class, Issue.class })
				.build();
	}
}
