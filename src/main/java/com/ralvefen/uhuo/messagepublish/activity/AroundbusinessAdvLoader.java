/*
 * Builds an advertisement request for the current user's city and community and sends it over its
 * own connection, with the reply delivered to the activity's handler. The activity's category
 * picks which ad slot name is requested and also sets the screen title.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.AdvList;
import com.ralvefen.uhuo.bean.messagepullbean.PicObj;
import com.ralvefen.uhuo.bean.messagepullbean.SendAdvState;
import com.ralvefen.uhuo.mina.conn.SpecialConnection;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.util.ArrayList;

/**
 * 加载广告
 */
class AroundbusinessAdvLoader implements Runnable {
    final PM_Aroundbusiness activity;

    AroundbusinessAdvLoader(PM_Aroundbusiness act) {
        this.activity = act;
    }

    @Override
    public void run() {
        SpecialConnection receiver = new SpecialConnection(
                NetworkUtil.getNetworkAddress(),
                AppConfig.serverPorts[5]
        );
        //请求广告信息
        SendAdvState advState = new SendAdvState();
        ArrayList<AdvList> arrList = new ArrayList<AdvList>();
        AdvList aList = new AdvList();
        advState.setCity_id(AppConfig.getCurrentUser(activity).getCityid());
        advState.setCommunity_id(AppConfig.getCurrentUser(activity).getCommunityid());
        advState.setCondition("2");

        // Only categories 4 and 7 set a slot name; any other category sends the AdvList with no
        // name, and the title stays unchanged.
        switch (activity.category) {
            //xiaoquxuetang,xiaoquhuodong,xiaoquzhoubian
            case 4: {
                aList.setName("xiaoquzhoubian");
                // runOnUiThread posts the title change to the main thread, because views may only
                // be touched there.
                activity.runOnUiThread(() -> activity.headTitle.setText("小区周边"));
                break;
            }
            case 7: {
                aList.setName("xiaoquxuetang");
                activity.runOnUiThread(() -> activity.headTitle.setText("小区学堂"));
                break;
            }
        }

        aList.setState("0");
        arrList.add(aList);
        advState.setAdvinfos(arrList);
        try {
            // Waits a random 200 to 499 ms before sending; for example, Math.random() returning
            // 0.5 gives 200 + 150 = 350 ms. An interrupt only prints the stack trace, and the
            // request is still sent.
            Thread.sleep((int) (200 + 300 * Math.random()));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The class array names AdvList and PicObj as the reply types, which matches the
        // ArrayList<AdvList> branch of AroundbusinessMessageHandler.
        receiver.publishAdv(activity.handler, "publish_adv", advState,
                new Class[]{AdvList.class, PicObj.class}, 0);
    }
}
