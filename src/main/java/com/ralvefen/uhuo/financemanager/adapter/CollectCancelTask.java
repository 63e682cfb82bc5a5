/*
 * Worker-thread body that PostCollectListener starts when a collected post is tapped. It marks the
 * row's PostHandler as cancel mode, then sends the current user id and the post's id with that
 * handler, so the reply reaches PostHandler.
 */
package com.ralvefen.uhuo.financemanager.adapter;

import com.ralvefen.uhuo.bean.beanFinancial.Post;
import com.ralvefen.uhuo.request.ExperRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Background request that removes the tapped post from the collection, sent through
 * sendNamedMessageAlt.
 */
class CollectCancelTask implements Runnable {
    /**
     * Gives access to both the adapter, for the context and posts, and the row's own handler.
     */
    final PostCollectListener listener;

    CollectCancelTask(PostCollectListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Set before the send, so PostHandler reads mode 1 when the reply arrives.
        listener.handler.collectMode = 1;
        ExperRequestSender sender = new ExperRequestSender();
        Map<String, Object> map = new HashMap<>();
        map.put("userid", AppConfig.getCurrentUser(listener.adapter.context)
                .getUserid());
        map.put("post_id", ((Post) listener.adapter.posts
                .get(listener.handler.position)).getPost_id());
        sender.sendNamedMessageAlt(listener.handler,
                "post_collect_cancle", map,
                "topost_collect_cancle", 1);
    }
}
