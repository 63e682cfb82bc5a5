/*
 * Requests one page of the city-wide list for a given sub-type. It sends the city id, type id,
 * sub-type id and currentPage, and the reply goes to the owner's delayHandler.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.PublishInfoList;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.request.AdvRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;

class SubTypeListTask
  implements Runnable
{
  final PM_Food_Specialty owner;
  private final String subTypeId;

  SubTypeListTask(PM_Food_Specialty owner, String subTypeId)
  {
    this.owner = owner;
    this.subTypeId = subTypeId;
  }

  public void run()
  {
    AdvRequestSender sender = new AdvRequestSender();
    HashMap params = new HashMap();
    // Only the city id is sent here; there is no community branch as in the other list tasks.
    params.put("city_id", AppConfig.getCurrentUser(this.owner).getCityid());
    params.put("sub_typeid", this.subTypeId);
    params.put("type_id", this.owner.typeId);
    // currentPage is read when the task runs, not when it is built.
    params.put("currpage", Integer.valueOf(this.owner.currentPage));
    sender.sendArrayMessage(this.owner.delayHandler, "publish_cityinfo_list", params, new Class[] { PublishInfoList.class, PublishMessage.class }, 0);
  }
}
