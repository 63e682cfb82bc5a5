package com.ralvefen.uhuo.financemanager.adapter;

import com.ralvefen.uhuo.bean.beanFinancial.Post;
import com.ralvefen.uhuo.request.ExperRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Background request that adds the tapped post to the current user's collection. The reply goes
 * to the tapped row's handler.
 */
class CollectAddTask implements Runnable {
    final PostCollectListener listener;

    CollectAddTask(PostCollectListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Set before sending so that PostHandler treats the reply as an add.
        listener.handler.collectMode = 0;
        ExperRequestSender sender = new ExperRequestSender();
        Map<String, Object> map = new HashMap<>();
        map.put("userid", AppConfig.getCurrentUser(listener.adapter.context)
                .getUserid());
        map.put("post_id", ((Post) listener.adapter.posts
                .get(listener.handler.position)).getPost_id());
        sender.sendNamedMessage(listener.handler,
                "post_collect_add", map, "topost_collect_add", 1);
    }
}
