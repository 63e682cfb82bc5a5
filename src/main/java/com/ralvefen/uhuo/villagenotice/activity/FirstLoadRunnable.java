/*
 * Background task that asks the notification connection for the current user's notices with the
 * "my_info_select" request. It sends the user id and community id as parameters and passes along
 * the first screen's handler and the Msg, MsgInfo and IssueInfo classes.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import com.ralvefen.uhuo.bean.myMessage.IssueInfo;
import com.ralvefen.uhuo.bean.myMessage.Msg;
import com.ralvefen.uhuo.bean.myMessage.MsgInfo;
import com.ralvefen.uhuo.mina.conn.NotificationConnection;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class FirstLoadRunnable implements Runnable {
    final VN_villageNotice_First firstActivity;

    FirstLoadRunnable(VN_villageNotice_First activity) {
        this.firstActivity = activity;
    }

    @Override
    public void run() {
        NotificationConnection connection = new NotificationConnection();
        Map params = new HashMap();
        params.put("userid", AppConfig.getCurrentUser(firstActivity).getUserid());
        params.put("community_id", AppConfig.getCurrentUser(firstActivity).getCommunityid());
        connection.getmyInfoSelect(firstActivity.handler, "my_info_select", params, new Class[]{Msg.class, MsgInfo.class, IssueInfo.class});
    }
}
