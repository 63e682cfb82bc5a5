package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.PublishInfoList;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.request.AdvRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;

/**
 * Searches items by the text in csInput, within the current type and sub-type. The reply goes to
 * delayHandler.
 */
class SearchTask
  implements Runnable
{
  final PM_Food_Specialty owner;

  SearchTask(PM_Food_Specialty paramPM_Food_Specialty)
  {
    this.owner = paramPM_Food_Specialty;
  }

  public void run()
  {
    AdvRequestSender localAdvRequestSender = new AdvRequestSender();
    HashMap localHashMap = new HashMap();
    localHashMap.put("info", this.owner.csInput.getText().toString());
    localHashMap.put("type_id", this.owner.typeId);
    // initialPage is the counter FoodSpecialtyHandler advances after each reply while loading is
    // set.
    localHashMap.put("currpage", Integer.valueOf(this.owner.initialPage));
    localHashMap.put("sub_typeid", this.owner.subTypeId);
    // Functions 1, 4 and 5 are filtered by community, the others by city
    if ((this.owner.categoryType == 1) || (this.owner.categoryType == 4) || (this.owner.categoryType == 5))
    {
      // c_value must match the condition code: the community id for "2", the city id for "1".
      localHashMap.put("condition", "2");
      localHashMap.put("c_value", AppConfig.getCurrentUser(this.owner).getCommunityid());
    }
    else
    {
      localHashMap.put("condition", "1");
      localHashMap.put("c_value", AppConfig.getCurrentUser(this.owner).getCityid());
    }
    localAdvRequestSender.sendAdvArrayMessage(this.owner.delayHandler, "publish_info_select", localHashMap, new Class[] { PublishInfoList.class, PublishMessage.class }, 0);
  }
}
