/*
 * Requests the food shop details for the owner's publish message. The reply goes to the owner's
 * handler as FoodShop and PublishMessage objects.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.FoodShop;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.request.AdvRequestSender;

import java.util.HashMap;

class ShopInfoLoadTask
  implements Runnable
{
  final PM_Food_Specialty_info owner;

  ShopInfoLoadTask(PM_Food_Specialty_info owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    AdvRequestSender sender = new AdvRequestSender();
    HashMap params = new HashMap();
    // The publish id is the only parameter, so the owner's publishMessage must be set before this
    // runs.
    params.put("publish_id", this.owner.publishMessage.getPublish_id());
    sender.sendTwoArrayMessageAgain(this.owner.handler, "publish_info_food", params, new Class[] { FoodShop.class, PublishMessage.class }, 0);
  }
}
