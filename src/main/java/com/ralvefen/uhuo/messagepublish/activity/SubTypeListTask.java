package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.PublishInfoList;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.request.AdvRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;

/**
 * Requests one page of items for a sub-type within owner.typeId, limited to the user's city.
 */
class SubTypeListTask
  implements Runnable
{
  final PM_Food_Specialty owner;
  private final String subTypeId;

  SubTypeListTask(PM_Food_Specialty paramPM_Food_Specialty, String paramString)
  {
    this.owner = paramPM_Food_Specialty;
    this.subTypeId = paramString;
  }

  public void run()
  {
    AdvRequestSender localAdvRequestSender = new AdvRequestSender();
    HashMap localHashMap = new HashMap();
    localHashMap.put("city_id", AppConfig.getCurrentUser(this.owner).getCityid());
    localHashMap.put("sub_typeid", this.subTypeId);
    localHashMap.put("type_id", this.owner.typeId);
    // currentPage is the counter FoodSpecialtyHandler advances after each reply while hasMore is
    // set.
    localHashMap.put("currpage", Integer.valueOf(this.owner.currentPage));
    localAdvRequestSender.sendArrayMessage(this.owner.delayHandler, "publish_cityinfo_list", localHashMap, new Class[] { PublishInfoList.class, PublishMessage.class }, 0);
  }
}
