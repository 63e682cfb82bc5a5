/*
 * Sends the thing_listinfo_search request with the same user, page, condition and community fields
 * as FetchMyPublishTask, plus the search text. MyPublishFragment.onFirst queues it, and
 * PublishResponseHandler receives the reply.
 */
package com.ralvefen.uhuo.bartershare.activity;

import com.ralvefen.uhuo.app.LoginCheckFragmentActivity;
import com.ralvefen.uhuo.bean.thingbean.Issue;
import com.ralvefen.uhuo.bean.thingbean.Thing;
import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class FetchSearchResultTask implements Runnable {
    FetchSearchResultTask(MyPublishFragment fragment) {
        this.fragment = fragment;
    }
    final MyPublishFragment fragment;
    @Override
    public void run() {
        Map data = new HashMap();

        data.put("userid", AppConfig.getCurrentUser(this.fragment.getActivity()).getUserid());
        data.put("currpage", Integer.valueOf(((LoginCheckFragmentActivity) this.fragment
                .getActivity()).getPageBean().getNextPage()));
        data.put("condition", "2");
        data.put("communityid", AppConfig.getCurrentUser(this.fragment.getActivity()).getCommunityid());
        // The text is read here on the background thread and trimmed, so surrounding spaces do not
        // change the query; an empty box sends an empty search string.
        data.put("search", this.fragment.searchEdit.getText().toString().trim());

        new BaseDataHandle(this.fragment.handler, "thing_listinfo_search", data, AppConfig.serverPorts[3], 1, 0).setReClasss(new Class[]{Thing.class, Issue.class}).build();
    }
}
