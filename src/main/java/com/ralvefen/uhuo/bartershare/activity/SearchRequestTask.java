/*
 * Sends a paged search over all issues with the trimmed query to thing_listinfo_search via
 * BaseDataHandle, using AllPublishFragment's handler with Thing and Issue as reply classes.
 */
package com.ralvefen.uhuo.bartershare.activity;

import com.ralvefen.uhuo.bean.thingbean.Issue;
import com.ralvefen.uhuo.bean.thingbean.Thing;
import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class SearchRequestTask implements Runnable {
	final AllPublishFragment fragment;

	SearchRequestTask(final AllPublishFragment thiz) {
		this.fragment = thiz;
	}

	@Override
	public void run() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("userid", AppConfig.getCurrentUser(fragment.getActivity())
				.getUserid());
		// The page comes from the fragment's bean, which resetSearch clears before a new query.
		param.put("currpage", fragment.getPageBean().getNextPage());
		// Condition 1 here, against 3 for the collected-issue search on the same endpoint.
		param.put("condition", "1");
		param.put("communityid",
				AppConfig.getCurrentUser(fragment.getActivity())
						.getCommunityid());
		param.put("search", fragment.searchInput.getText().toString().trim());
		new BaseDataHandle(fragment.handler, "thing_listinfo_search", param,
				AppConfig.serverPorts[3], 1,
				1).setReClasss(new Class[] { Thing.class, Issue.class })
				.build();
	}
}
