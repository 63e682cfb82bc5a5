/*
 * Runnable that builds a "groupbuydetail" request through a MessageFactory and hands the resulting
 * Message to the activity's submitHandler. The request carries the current user's id and the
 * activity's group id.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.os.Message;

import com.ralvefen.uhuo.bean.groupBuyBean.GroupComInfo;
import com.ralvefen.uhuo.bean.groupBuyBean.Group_Com;
import com.ralvefen.uhuo.request.MessageFactory;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class GroupDetailTask implements Runnable {
    final GP_purchase_info activity;

    GroupDetailTask(GP_purchase_info activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MessageFactory messageFactory = new MessageFactory();
        new GroupComInfo();
        // Both bean classes go to buildTwoArrayMessage along with the request name and the
        // parameter map. What they are used for is decided inside the factory.
        Class[] classes = new Class[]{GroupComInfo.class, Group_Com.class};
        Map params = new HashMap();
        params.put("userid", AppConfig.getCurrentUser(this.activity).getUserid());
        params.put("group_id", this.activity.groupBuy.getGroup_id());
        Message message = messageFactory.buildTwoArrayMessage("groupbuydetail", params, classes, 0);
        // The activity handles the result on its handler, not in this runnable.
        this.activity.submitHandler.sendMessage(message);
        System.out.print(message.obj);
    }
}
