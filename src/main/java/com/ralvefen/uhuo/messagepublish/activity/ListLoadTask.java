/*
 * Requests one page of the publish info list for the owner's category type and sends the reply to
 * the owner's delayHandler. The page number is fixed when the task is built. The filter is a
 * community id for categories 1, 4 and 5 and a city id for any other category.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.PublishInfoList;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;
import com.ralvefen.uhuo.request.AdvRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;

class ListLoadTask
  implements Runnable
{
  final PM_Food_Specialty owner;
  /**
   * Set once in the constructor, so each page needs a new task instance.
   */
  private final int currPage;

  /**
   * page is the page number sent as currpage.
   */
  ListLoadTask(PM_Food_Specialty owner, int page)
  {
    this.owner = owner;
    this.currPage = page;
  }

  public void run()
  {
    AdvRequestSender sender = new AdvRequestSender();
    HashMap params = new HashMap();
    params.put("publish_function_id", this.owner.categoryType);
    params.put("currpage", Integer.valueOf(this.currPage));
    // Functions 1, 4 and 5 are filtered by community, the others by city
    if ((this.owner.categoryType == 1) || (this.owner.categoryType == 4) || (this.owner.categoryType == 5))
    {
      // Condition "2" is always paired with the community id and "1" with the city id. For
      // example, category 5 sends condition "2".
      params.put("condition", "2");
      params.put("c_value", AppConfig.getCurrentUser(this.owner).getCommunityid());
    }
    else
    {
      params.put("condition", "1");
      params.put("c_value", AppConfig.getCurrentUser(this.owner).getCityid());
    }
    // The reply is tagged "publish_info_list" and decoded into PublishInfoList, TypeInfo and
    // PublishMessage objects.
    sender.sendMoreArrayMessage(this.owner.delayHandler, "publish_info_list", params, new Class[] { PublishInfoList.class, TypeInfo.class, PublishMessage.class }, 0);
  }
}
