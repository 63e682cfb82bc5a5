/*
 * Runs on a background thread to send GP_Order's buy list as a group-buy confirmation, then hands
 * the built message to the activity's handler for the main thread.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.os.Message;

import com.ralvefen.uhuo.bean.groupBuyBean.ConfirmGroub;
import com.ralvefen.uhuo.request.MessageFactory;
import com.ralvefen.uhuo.util.AppConfig;

class OrderSubmitTask implements Runnable {
    final GP_Order order;

    OrderSubmitTask(GP_Order activity) {
        super();
        order = activity;
    }

    @Override
    public void run() {
        MessageFactory mf = new MessageFactory();
        ConfirmGroub gb1 = new ConfirmGroub();
        // Address and phone come from AppConfig's current user, not from the activity's edit
        // fields.
        gb1.setUserid(AppConfig.getCurrentUser(order).getUserid());
        gb1.setAddress(AppConfig.getCurrentUser(order)
                .getAddress());
        gb1.setPhone(AppConfig.getCurrentUser(order).getPhone());
        gb1.setListgroup(order.buyList);
        Message msg = mf.buildConfirmGroupMessage(gb1,
                "confirm_groub_buy",
                "toconfirm_groub_buy", 0);
        order.handler.sendMessage(msg);
    }
}
