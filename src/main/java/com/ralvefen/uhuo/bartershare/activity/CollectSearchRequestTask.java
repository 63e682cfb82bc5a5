/*
 * Sends a paged search over collected issues, using the trimmed search box text, to
 * thing_listinfo_search via BaseDataHandle. It uses CollectFragment's handler, with Thing and
 * Issue as reply classes.
 */
package com.ralvefen.uhuo.bartershare.activity;

import com.ralvefen.uhuo.app.LoginCheckFragmentActivity;
import com.ralvefen.uhuo.bean.thingbean.Issue;
import com.ralvefen.uhuo.bean.thingbean.Thing;
import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class CollectSearchRequestTask implements Runnable {
	final CollectFragment fragment;

	CollectSearchRequestTask(final CollectFragment thiz) {
		this.fragment = thiz;
	}

	@Override
	public void run() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("userid", AppConfig.getCurrentUser(fragment.getActivity())
				.getUserid());
		// The page number comes from the host activity's page bean, which resetSearch clears
		// before the first page of a search.
		param.put("currpage",
				((LoginCheckFragmentActivity) fragment.getActivity())
						.getPageBean().getNextPage());
		param.put("condition", "3");
		param.put("communityid",
				AppConfig.getCurrentUser(fragment.getActivity())
						.getCommunityid());
		// The listeners call resetSearch only for non-blank text, but this task sends whatever the
		// box holds when it runs.
		param.put("search", fragment.searchInput.getText().toString().trim());
		new BaseDataHandle(fragment.handler, "thing_listinfo_search", param,
				AppConfig.serverPorts[3], 1,
				1).setReClasss(new Class[] { Thing.class, Issue.class })
				.build();
	}
}
