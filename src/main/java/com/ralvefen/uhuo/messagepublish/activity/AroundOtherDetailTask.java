/*
 * Asks the server for the full record of one message: it takes the publish id from the activity's
 * current message and sends it under "publish_info_zhoubian", naming PublishMessage as the reply
 * type and delivering the reply to the activity's handler.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.request.AdvRequestSender;

import java.util.HashMap;
import java.util.Map;

/**
 * 其他类消息，获取详细内容
 */
class AroundOtherDetailTask implements Runnable {
    final PM_AroundOther activity;

    AroundOtherDetailTask(PM_AroundOther act) {
        this.activity = act;
    }

    @Override
    public void run() {
        AdvRequestSender sender = new AdvRequestSender();
        Map sendMap = new HashMap();
        sendMap.put("publish_id", activity.message.getPublish_id());
        sender.sendTwoArrayMessage(activity.handler, "publish_info_zhoubian",
                sendMap, new Class[]{PublishMessage.class}, 0);
    }
}
