/*
 * Requests the next page of the list for the current category and keyword, and the reply reaches
 * the activity's handler in the same PublishInfoList form as the first list query. Unlike
 * AroundbusinessListTask, it never checks the spinner position and always uses a community or city
 * list call.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.PublishInfoList;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.mina.conn.ResidentialSchool;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求更多数据
 */
class AroundbusinessPageLoader implements Runnable {
    final PM_Aroundbusiness activity;

    AroundbusinessPageLoader(PM_Aroundbusiness act) {
        this.activity = act;
    }

    @Override
    public void run() {
        ResidentialSchool school = new ResidentialSchool();

        Map sendMap = new HashMap();
        sendMap.put("sub_typeid", activity.keyword);
        sendMap.put("type_id", activity.category);
        sendMap.put("currpage", activity.getPageBean().getNextPage());

        // typeCode 1, 4 or 5 sends community_id with "publish_communityinfo_list"; any other code
        // sends city_id with "publish_cityinfo_list".
        if (activity.typeCode == 1 || activity.typeCode == 4
                || activity.typeCode == 5) {
            sendMap.put("community_id", AppConfig.getCurrentUser(activity).getCommunityid());
            school.publishCityInfoList(activity.handler, "publish_communityinfo_list", sendMap,
                    new Class[]{PublishInfoList.class, PublishMessage.class}, 0);
        } else {
            sendMap.put("city_id", AppConfig.getCurrentUser(activity).getCityid());
            school.publishCityInfoList(activity.handler, "publish_cityinfo_list", sendMap,
                    new Class[]{PublishInfoList.class, PublishMessage.class}, 0);
        }
    }
}
