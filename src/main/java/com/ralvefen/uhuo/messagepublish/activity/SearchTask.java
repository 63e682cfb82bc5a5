/*
 * Sends a search request built from the search box text, the owner's type and sub-type ids, and
 * initialPage as the page. The reply goes to the owner's delayHandler. The location filter is
 * chosen by category, as in the other list tasks.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.PublishInfoList;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.request.AdvRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;

class SearchTask
  implements Runnable
{
  final PM_Food_Specialty owner;

  SearchTask(PM_Food_Specialty owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    AdvRequestSender sender = new AdvRequestSender();
    HashMap params = new HashMap();
    params.put("info", this.owner.csInput.getText().toString());
    params.put("type_id", this.owner.typeId);
    // initialPage is the counter that FoodSpecialtyHandler advances while loading is set, so
    // repeated runs request successive pages.
    params.put("currpage", Integer.valueOf(this.owner.initialPage));
    params.put("sub_typeid", this.owner.subTypeId);
    // Functions 1, 4 and 5 are filtered by community, the others by city
    if ((this.owner.categoryType == 1) || (this.owner.categoryType == 4) || (this.owner.categoryType == 5))
    {
      // Condition "2" is always paired with the community id and "1" with the city id.
      params.put("condition", "2");
      params.put("c_value", AppConfig.getCurrentUser(this.owner).getCommunityid());
    }
    else
    {
      params.put("condition", "1");
      params.put("c_value", AppConfig.getCurrentUser(this.owner).getCityid());
    }
    // The reply is tagged "publish_info_select" and decoded into PublishInfoList and
    // PublishMessage objects.
    sender.sendAdvArrayMessage(this.owner.delayHandler, "publish_info_select", params, new Class[] { PublishInfoList.class, PublishMessage.class }, 0);
  }
}
