package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.request.AdvRequestSender;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs off the main thread. It requests "publish_info_detail" for the shown message's id, and the
 * reply goes to activity.handler. Needs activity.publishMessage to be non-null.
 */
class PublishDetailRunnable implements Runnable {
    final PM_AroundbusinessInfo activity;

    PublishDetailRunnable(PM_AroundbusinessInfo apm_AroundbusinessInfo) {
        activity = apm_AroundbusinessInfo;
    }

    @Override
    public void run() {
        AdvRequestSender ars = new AdvRequestSender();
        Map paramMap = new HashMap<>();
        paramMap.put("publish_id", activity.publishMessage.getPublish_id());// message id
        ars.sendMapClassMessage(activity.handler, paramMap, "publish_info_detail", PublishMessage.class,
            0);

    }
}
