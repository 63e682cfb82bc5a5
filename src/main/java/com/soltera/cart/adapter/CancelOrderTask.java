/*
 * Runs off the UI thread to build a cancel request for one group order and hand it to the
 * adapter's handler as a Message.
 */
package com.soltera.cart.adapter;

import android.os.Message;

import com.ralvefen.uhuo.bean.groupBuyBean.GroupOrder;
import com.ralvefen.uhuo.request.MessageFactory;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 *@Description: (取消订单process)
 *
 */
class CancelOrderTask implements Runnable {
    final CancelOrderClickListener      listener;
    private final int                   position;

    CancelOrderTask(CancelOrderClickListener listener, int position) {
        super();
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        // The parameter map carries the current user's id and the group id of the order at the
        // captured position in groupOrders.
        Map params = new HashMap();
        params.put("userid",
                AppConfig.getCurrentUser(listener.adapter.context).getUserid());
        params.put("gruop_info_id",
                ((GroupOrder) listener.adapter.groupOrders.get(position)).getGroupid());
        Message message = new MessageFactory().buildNamedMessage("reject_group",
                params, "toreject_group", 1);
        // sendMessage queues the message on the handler's looper, so handleMessage runs on the
        // thread that created GroupOrderAdapter, not on this worker.
        listener.adapter.handler.sendMessage(message);
    }

}
