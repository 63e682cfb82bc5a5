/*
 * Runnable that sends a publish_adv request for the current user's city and community. It connects
 * to the server address on the port at index 5 of AppConfig.serverPorts. It fills a SendAdvState
 * with condition 2 and a list of AdvList entries, waits a short random time, then calls publishAdv
 * with the activity's handler and two bean classes.
 */
package com.zenteren.community.activity;

import com.ralvefen.uhuo.bean.messagepullbean.AdvList;
import com.ralvefen.uhuo.bean.messagepullbean.PicObj;
import com.ralvefen.uhuo.bean.messagepullbean.SendAdvState;
import com.ralvefen.uhuo.mina.conn.SpecialConnection;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.util.ArrayList;

class PublishAdvTask implements Runnable {

    final CA_communityMain communityMain;

    PublishAdvTask(CA_communityMain communityMain) {
        this.communityMain = communityMain;
    }

    @Override
    public void run() {
        SpecialConnection connection = new SpecialConnection(NetworkUtil.getServerAddress(), AppConfig.serverPorts[5]);
        SendAdvState advState = new SendAdvState();
        ArrayList<AdvList> lists = new ArrayList<>();
        AdvList list = new AdvList();
        advState.setCity_id(AppConfig.getCurrentUser(communityMain).getCityid());
        advState.setCommunity_id(AppConfig.getCurrentUser(communityMain).getCommunityid());
        advState.setCondition("2");
        list.setName("xiaoquhuodong");
        list.setState("0");
        lists.add(list);
        // The same AdvList object is added twice, so both entries share one name and state.
        lists.add(list);
        advState.setAdvinfos(lists);
        // Math.random() is in [0, 1), so the product truncates to 0 through 299 and the wait is
        // 200 to 499 ms.
        int time = (int) (Math.random() * 300) + 200;
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            // An interrupt only cuts the wait short; the request is still sent.
            e.printStackTrace();
        }
        connection
                .publishAdv(communityMain.handler, "publish_adv", advState, new Class[] {
                        AdvList.class, PicObj.class
                }, 0);
    }

}
