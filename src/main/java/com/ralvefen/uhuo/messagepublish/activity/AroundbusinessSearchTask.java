/*
 * Sends a text search within the current category, carrying the raw input text, the next page
 * number and subTypeId, scoped to the community or city by typeCode. Results come back to the
 * activity's handler as a PublishInfoList of PublishMessage items, the same reply form the list
 * handler processes.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.PublishInfoList;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.mina.conn.ResidentialSchool;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索
 */
class AroundbusinessSearchTask implements Runnable {
    final PM_Aroundbusiness activity;

    AroundbusinessSearchTask(PM_Aroundbusiness act) {
        this.activity = act;
    }

    @Override
    public void run() {
        ResidentialSchool school = new ResidentialSchool();

        Map sendMap = new HashMap();
        // The text is sent untrimmed, although both callers start a search only after checking
        // that the trimmed text is not empty.
        sendMap.put("info", activity.searchInput.getText().toString());
        sendMap.put("type_id", activity.category);
        sendMap.put("currpage", activity.getPageBean().getNextPage());
        // Sends subTypeId, not the keyword field that the list tasks send as sub_typeid.
        sendMap.put("sub_typeid", activity.subTypeId);

        // Community scope uses condition "2" and city scope uses condition "1", as in the general
        // list query.
        if (activity.typeCode == 1 || activity.typeCode == 4
                || activity.typeCode == 5) {
            sendMap.put("condition", "2");
            sendMap.put("c_value", AppConfig.getCurrentUser(activity).getCommunityid());
        } else {
            sendMap.put("condition", "1");
            sendMap.put("c_value", AppConfig.getCurrentUser(activity).getCityid());
        }
        school.publishInfoSelect(activity.handler, "publish_info_select", sendMap,
                new Class[]{PublishInfoList.class, PublishMessage.class}, 0);
    }
}
