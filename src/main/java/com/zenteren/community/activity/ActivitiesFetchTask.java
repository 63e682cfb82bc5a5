/*
 * Runnable that requests one page of community activities for the current user. run builds the
 * request map from the user's id and community id, the page bean's next page and the activity's
 * subTypeId. It then calls ActitiveInfoList with the activity's handler, the actitive_info_list
 * command, three bean classes and 0.
 */
package com.zenteren.community.activity;

import com.ralvefen.uhuo.bean.actititive.ActiviteList;
import com.ralvefen.uhuo.bean.actititive.CommunityActivite;
import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;
import com.ralvefen.uhuo.mina.conn.CommunityActivities;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class ActivitiesFetchTask implements Runnable {

    final CA_communityMain communityMain;

    ActivitiesFetchTask(CA_communityMain communityMain) {
        this.communityMain = communityMain;
    }

    @Override
    public void run() {
        CommunityActivities communityActivities = new CommunityActivities();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userid", AppConfig.getCurrentUser(communityMain).getUserid());
        // Sends the next page from the page bean, not the current one.
        map.put("currpage", communityMain.getPageBean().getNextPage());
        map.put("sub_typeid", communityMain.subTypeId);
        // condition is fixed at 2, and c_value carries the current user's community id.
        map.put("condition", "2");
        map.put("c_value", AppConfig.getCurrentUser(communityMain).getCommunityid());
        communityActivities.ActitiveInfoList(communityMain.handler,
                "actitive_info_list", map, new Class[] {
                        ActiviteList.class, TypeInfo.class,
                        CommunityActivite.class
                }, 0);
    }
}
