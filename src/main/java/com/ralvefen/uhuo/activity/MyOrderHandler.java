package com.ralvefen.uhuo.activity;

import android.view.View;
import android.os.Handler;
import android.os.Message;

import com.ralvefen.uhuo.bean.groupBuyBean.GroupOrder;
import com.ralvefen.uhuo.bean.groupBuyBean.MyGroup;
import com.ralvefen.uhuo.ui.tools.TimeUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Applies one page of group orders to the list. It is built without a looper argument, so it runs
 * on the thread that created it.
 */
class MyOrderHandler extends Handler {

    MyOrderHandler(Assiment_myOrder activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // The loading state and the refresh header are reset for every message, whatever its what
        // is.
        activity.setLoading(false);
        activity.listView.onRefreshComplete();
        activity.listView.setLastUpdatedLabel(TimeUtils.getCurrentTime());
        switch (message.what) {
            case 1:
                activity.group = (MyGroup) message.obj;
                activity.pageCount = Integer.parseInt(activity.group.getTotalpage());
                ArrayList arraylist = activity.group.getGrouporderlist();
                if (arraylist != null) {
                    GroupOrder grouporder;
                    for (Iterator iterator = arraylist.iterator(); iterator.hasNext(); activity.items.add(grouporder)) {
                        grouporder = (GroupOrder) iterator.next();
                    }

                }
                // page advances by one when there is more than one page, and is set to the page
                // count otherwise. For example, after a refresh page is 0; with totalpage 3 the
                // replies move it to 1, 2 and 3, and at 3 the footer shows the end text.
                if (activity.pageCount <= 1) {
                    activity.footerFlash.setVisibility(View.GONE);
                    activity.footerText.setText("\u65E0\u66F4\u591A\u6570\u636E");
                    activity.page = activity.pageCount;
                } else {
                    activity.footerFlash.setVisibility(View.VISIBLE);
                    activity.footerText.setText("\u52A0\u8F7D\u66F4\u591A");
                    activity.page = 1 + activity.page;
                }
                if (activity.page == activity.pageCount) {
                    activity.footerFlash.setVisibility(View.GONE);
                    activity.footerText.setText("\u65E0\u66F4\u591A\u6570\u636E");
                }
                // The adapter is updated even when the list is empty.
                activity.adapter.setData(activity.items);
                activity.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    final Assiment_myOrder activity;
}
