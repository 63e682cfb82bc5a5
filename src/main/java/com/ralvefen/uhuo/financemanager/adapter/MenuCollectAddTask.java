/*
 * Worker-thread body that MenuCollectListener starts for an uncollected row. It sends a
 * collect-add request made of the current user id and the row's post id, passing the row's
 * MenuHandler, whose mode the listener has already set to 0.
 */
package com.ralvefen.uhuo.financemanager.adapter;

import com.ralvefen.uhuo.bean.beanFinancial.Post;
import com.ralvefen.uhuo.request.ExperRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class MenuCollectAddTask implements Runnable {
    final MenuCollectListener listener;
    /**
     * This is the position captured at the tap and handed in by the listener, not read back from
     * the handler.
     */
    private final int position;

    MenuCollectAddTask(MenuCollectListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        ExperRequestSender sender = new ExperRequestSender();
        Map<String, Object> map = new HashMap<>();
        map.put("userid", AppConfig.getCurrentUser(
                listener.adapter.context).getUserid());
        map.put("post_id", ((Post) (listener.adapter.items
                .get(position))).getPost_id());
        // The reply is delivered to the tapped row's MenuHandler.
        sender.sendNamedMessage(listener.handler,
                "post_collect_add", map,
                "topost_collect_add", 1);
    }
}
