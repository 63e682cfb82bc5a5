/*
 * Handles list-page replies for ConvenientServiceAcitvity. It first marks the page bean's update
 * as complete. On what == 1 it records the total page count, appends the returned messages to the
 * activity's items, and refreshes the adapter.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.os.Handler;
import android.os.Message;

import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMsgList;

import java.util.ArrayList;

class PublishListHandler extends Handler {
    final ConvenientServiceAcitvity serviceActivity;

    PublishListHandler(ConvenientServiceAcitvity convenientServiceAcitvity) {
        serviceActivity = convenientServiceAcitvity;
    }


    @Override
    public void handleMessage(Message msg) {
        // This runs before the switch, so every reply, including unhandled what codes, ends the
        // update state.
        serviceActivity.getPageBean().doUpDateComplete();
        switch (msg.what) {
        case 1:
            if (msg.obj != null) {
                PublishMsgList list = (PublishMsgList) msg.obj;
                // totalpage must be numeric, since Integer.parseInt throws otherwise.
                serviceActivity.getPageBean().setPageCount(Integer.parseInt(list.getTotalpage()));

                ArrayList tempList = list.getPublishlist();
                if (tempList != null) {
                    for (PublishMessage temp : (ArrayList<PublishMessage>) tempList) {
                        // Messages are appended, so items grow across replies; nothing here clears
                        // them.
                        serviceActivity.items.add(temp);
                    }
                }
            }
            // When items is empty the adapter keeps its current list and is only notified.
            if (serviceActivity.items.size() > 0) {
                serviceActivity.adapter.setMessages(serviceActivity.items);
                serviceActivity.adapter.notifyDataSetChanged();
            } else {
                serviceActivity.adapter.notifyDataSetChanged();
            }
            break;

        default:
            break;
        }
    }
}
