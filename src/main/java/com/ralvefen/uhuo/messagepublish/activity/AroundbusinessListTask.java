/*
 * Builds and sends the first list query for the screen. Every query carries the next page number,
 * the category as type_id and the current keyword as sub_typeid. When a specific spinner type is
 * chosen, it requests a list filtered by community or by city. Otherwise it uses the general list
 * call, whose reply types also include TypeInfo for filling the spinner. Replies go to the
 * activity's handler.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.PublishInfoList;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;
import com.ralvefen.uhuo.mina.conn.ResidentialSchool;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取列表
 */
class AroundbusinessListTask implements Runnable {
    final PM_Aroundbusiness activity;

    AroundbusinessListTask(PM_Aroundbusiness act) {
        this.activity = act;
    }

    @Override
    public void run() {
        ResidentialSchool school = new ResidentialSchool();

        Map sendMap = new HashMap();
        sendMap.put("currpage", activity.getPageBean().getNextPage());
        sendMap.put("type_id", activity.category);
        sendMap.put("sub_typeid", activity.keyword);

        // Position 0 and -1 (nothing selected) both take the general list branch below.
        if (activity.typeSpinner.getSelectedItemPosition() != 0 && activity.typeSpinner.getSelectedItemPosition() != -1) {
            // typeCode 1, 4 or 5 scopes the query to the user's community; any other code scopes
            // it to the city.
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
        } else {
            // The general query states the scope as a condition and c_value pair instead:
            // condition "2" with the community id, or "1" with the city id.
            sendMap.put("publish_function_id", activity.typeCode);
            if (activity.typeCode == 1 || activity.typeCode == 4
                    || activity.typeCode == 5) {
                sendMap.put("condition", "2");
                sendMap.put("c_value", AppConfig.getCurrentUser(activity).getCommunityid());
            } else {
                sendMap.put("condition", "1");
                sendMap.put("c_value", AppConfig.getCurrentUser(activity).getCityid());
            }

            school.publishInfoList(activity.handler, "publish_info_list", sendMap,
                    new Class[]{PublishInfoList.class, TypeInfo.class, PublishMessage.class}, 0);
        }
    }
}
