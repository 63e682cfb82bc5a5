/*
 * Background task that sends a "publish_info_detail" request with the activity's publish id and
 * hands the parsed PublishMessage to the activity's handler, passing 0 as the final argument.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.request.AdvRequestSender;

import java.util.HashMap;
import java.util.Map;

class PublishDetailRunnable implements Runnable {
    final PM_AroundbusinessInfo activity;

    PublishDetailRunnable(PM_AroundbusinessInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AdvRequestSender ars = new AdvRequestSender();
        Map params = new HashMap<>();
        params.put("publish_id", activity.publishMessage.getPublish_id());// message id
        ars.sendMapClassMessage(activity.handler, params, "publish_info_detail", PublishMessage.class,
            0);

    }
}
