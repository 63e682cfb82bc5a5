/*
 * Builds an ad-state request for the current user's city and community, naming the "tesemeishi" ad
 * with state "0". After a short random pause it sends the request, and the reply goes to the
 * owner's delayHandler.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.AdvList;
import com.ralvefen.uhuo.bean.messagepullbean.PicObj;
import com.ralvefen.uhuo.bean.messagepullbean.SendAdvState;
import com.ralvefen.uhuo.request.AdvRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.ArrayList;

class SpecialtyAdvPublishTask
  implements Runnable
{
  final PM_Food_Specialty owner;

  SpecialtyAdvPublishTask(PM_Food_Specialty owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    AdvRequestSender sender = new AdvRequestSender();
    SendAdvState advState = new SendAdvState();
    ArrayList advInfos = new ArrayList();
    AdvList adv = new AdvList();
    advState.setCity_id(AppConfig.getCurrentUser(this.owner).getCityid());
    advState.setCommunity_id(AppConfig.getCurrentUser(this.owner).getCommunityid());
    advState.setCondition("2");
    adv.setName("tesemeishi");
    adv.setState("0");
    advInfos.add(adv);
    advInfos.add(adv);
    // Both list entries refer to the same AdvList object.
    advState.setAdvinfos(advInfos);
    // Random short delay before sending the request
    try
    {
      // Math.random() is in [0, 1), so the pause lasts from 200 to 499 ms.
      Thread.sleep(200 + (int)(300.0D * Math.random()));
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
    // FoodSpecialtyHandler fills its guide pager only from entries named "tesemeishi" whose state
    // is positive.
    sender.sendAdvStateMessage(this.owner.delayHandler, "publish_adv", advState, new Class[] { AdvList.class, PicObj.class }, 0);
  }
}
