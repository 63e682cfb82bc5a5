/*
 * Sends the thing_myissue request for the current user's issues within their community;
 * MyPublishFragment.onThird queues it on the background executor. The page number comes from the
 * host activity's page bean, and the reply goes to the fragment's PublishResponseHandler.
 */
package com.ralvefen.uhuo.bartershare.activity;

import com.ralvefen.uhuo.app.LoginCheckFragmentActivity;
import com.ralvefen.uhuo.bean.thingbean.Issue;
import com.ralvefen.uhuo.bean.thingbean.Thing;
import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class FetchMyPublishTask implements Runnable {
    FetchMyPublishTask(MyPublishFragment fragment) {
        this.fragment = fragment;
    }
    final MyPublishFragment fragment;
    @Override
    public void run() {
        Map data = new HashMap();
        data.put("userid", AppConfig.getCurrentUser(this.fragment.getActivity()).getUserid());
        // The host must be a LoginCheckFragmentActivity, or this cast throws ClassCastException.
        // getNextPage is read when the task runs, not when it is queued.
        data.put("currpage", Integer.valueOf(((LoginCheckFragmentActivity) this.fragment
                .getActivity()).getPageBean().getNextPage()));
        data.put("condition", "2");
        data.put("communityid", AppConfig.getCurrentUser(this.fragment.getActivity()).getCommunityid());

        new BaseDataHandle(this.fragment.handler, "thing_myissue", data, AppConfig.serverPorts[3], 1, 0).setReClasss(new Class[]{Thing.class, Issue.class}).build();
    }
}
