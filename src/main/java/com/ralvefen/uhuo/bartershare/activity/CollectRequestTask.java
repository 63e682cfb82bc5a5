/*
 * Builds the paged request for the user's collected issues and hands it to BaseDataHandle with
 * CollectFragment's handler. Replies are to be mapped to Thing and Issue.
 */
package com.ralvefen.uhuo.bartershare.activity;

import com.ralvefen.uhuo.app.LoginCheckFragmentActivity;
import com.ralvefen.uhuo.bean.thingbean.Issue;
import com.ralvefen.uhuo.bean.thingbean.Thing;
import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class CollectRequestTask implements Runnable {
	final CollectFragment fragment;

	CollectRequestTask(final CollectFragment thiz) {
		this.fragment = thiz;
	}

	@Override
	public void run() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("userid", AppConfig.getCurrentUser(fragment.getActivity())
				.getUserid());
		// The next page is read from the host activity's page bean, the same bean
		// CollectScrollListener checks before asking for more.
		param.put("currpage",
				((LoginCheckFragmentActivity) fragment.getActivity())
						.getPageBean().getNextPage());
		// Condition 2 here versus 3 in the collection search task; the value is passed through
		// unchanged.
		param.put("condition", "2");
		param.put("communityid",
				AppConfig.getCurrentUser(fragment.getActivity())
						.getCommunityid());
		new BaseDataHandle(fragment.handler, "thing_collect_issue", param,
				AppConfig.serverPorts[3], 1,
				0).setReClasss(new Class[] { Thing.class, Issue.class })
				.build();
	}
}
