package com.ralvefen.uhuo.activity;

import android.os.Message;

import com.ralvefen.uhuo.bean.groupBuyBean.GroupOrder;
import com.ralvefen.uhuo.bean.groupBuyBean.MyGroup;
import com.ralvefen.uhuo.request.MessageFactory;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;

/**
 * Requests the group orders for the current page and passes the reply to the activity's handler.
 */
class MyOrderLoadTask implements Runnable {

      MyOrderLoadTask(Assiment_myOrder activity) {
           this.activity = activity;
      }

      public void run() {
           MessageFactory messagefactory = new MessageFactory();
           HashMap hashmap = new HashMap();
           hashmap.put("userid", AppConfig.getCurrentUser(activity).getUserid());
           hashmap.put("currpage", activity.page);
           Message message = messagefactory.buildArrayMessage("order_group_select", hashmap, new Class[] {
                MyGroup.class, GroupOrder.class
           }, 0);
           // Every reply is passed on: one with no obj (a failure) still resets the loading state
           // and the refresh header.
           activity.handler.sendMessage(message);
      }

      final Assiment_myOrder activity;
 }
