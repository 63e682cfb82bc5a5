/*
 * Runnable that copies the activity's current group-buy fields into a GroupCar for the current
 * user and sets its booking state to "1". It then sends the factory-built "group_addtobuycar"
 * message to the activity's refreshHandler.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.os.Message;

import com.ralvefen.uhuo.bean.groupBuyBean.GroupCar;
import com.ralvefen.uhuo.request.MessageFactory;
import com.ralvefen.uhuo.util.AppConfig;

class PurchaseInfoAddToCartTask implements Runnable {
    final GP_purchase_info activity;

    PurchaseInfoAddToCartTask(GP_purchase_info activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GroupCar groupCar = new GroupCar();
        groupCar.setUserid(AppConfig.getCurrentUser(this.activity).getUserid());
        groupCar.setGroup_id(this.activity.groupBuy.getGroup_id());
        groupCar.setGroup_name(this.activity.groupBuy.getGroup_name());
        groupCar.setPic(this.activity.groupBuy.getPic());
        // The count comes from the group's p_count as the activity holds it when run is called.
        groupCar.setComcount(this.activity.groupBuy.getP_count());
        groupCar.setBooking_state("1");
        Message message = new MessageFactory().buildGroupCarMessage(groupCar, "group_addtobuycar", GroupCar.class, 1);
        this.activity.refreshHandler.sendMessage(message);
    }
}
