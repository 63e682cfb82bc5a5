/*
 * Sends the thing_my_response request for the current user's responses on a background thread;
 * MyResponseFragment.loadPage queues it, and the reply reaches the fragment's ResponseHandler.
 */
package com.ralvefen.uhuo.bartershare.activity;

import com.ralvefen.uhuo.bean.thingbean.Issue;
import com.ralvefen.uhuo.bean.thingbean.Thing;
import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class FetchMyResponseTask implements Runnable {
    FetchMyResponseTask(MyResponseFragment fragment, int pageNo) {
        this.fragment = fragment;
        this.page = pageNo;
    }
    final MyResponseFragment fragment;
    private final int page;
    @Override
    public void run() {
        Map data = new HashMap();
        data.put("userid", AppConfig.getCurrentUser(this.fragment.getActivity()).getUserid());
        // The page is captured at construction, so the currentPage value that loadPage receives
        // decides which page is requested.
        data.put("currpage", Integer.valueOf(this.page));

        new BaseDataHandle(this.fragment.handler, "thing_my_response", data, AppConfig.serverPorts[3], 1, 0).setReClasss(new Class[]{Thing.class, Issue.class}).build();
    }
}
