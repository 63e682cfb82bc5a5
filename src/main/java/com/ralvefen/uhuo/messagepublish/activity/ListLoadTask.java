package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.PublishInfoList;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;
import com.ralvefen.uhuo.request.AdvRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;

/**
 * Requests one page of the published-item list for categoryType. The reply goes to delayHandler,
 * parsed as PublishInfoList with TypeInfo and PublishMessage items.
 */
class ListLoadTask
  implements Runnable
{
  final PM_Food_Specialty owner;
  private final int currPage;

  /**
   * paramInt is the page number sent as currpage.
   */
  ListLoadTask(PM_Food_Specialty paramPM_Food_Specialty, int paramInt)
  {
    this.owner = paramPM_Food_Specialty;
    this.currPage = paramInt;
  }

  public void run()
  {
    AdvRequestSender localAdvRequestSender = new AdvRequestSender();
    HashMap localHashMap = new HashMap();
    localHashMap.put("publish_function_id", this.owner.categoryType);
    localHashMap.put("currpage", Integer.valueOf(this.currPage));
    // Functions 1, 4 and 5 are filtered by community, the others by city
    if ((this.owner.categoryType == 1) || (this.owner.categoryType == 4) || (this.owner.categoryType == 5))
    {
      // With condition "2", c_value must be the community id. With "1", it must be the city id.
      localHashMap.put("condition", "2");
      localHashMap.put("c_value", AppConfig.getCurrentUser(this.owner).getCommunityid());
    }
    else
    {
      localHashMap.put("condition", "1");
      localHashMap.put("c_value", AppConfig.getCurrentUser(this.owner).getCityid());
    }
    localAdvRequestSender.sendMoreArrayMessage(this.owner.delayHandler, "publish_info_list", localHashMap, new Class[] { PublishInfoList.class, TypeInfo.class, PublishMessage.class }, 0);
  }
}
