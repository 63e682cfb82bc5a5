package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.AdvList;
import com.ralvefen.uhuo.bean.messagepullbean.PicObj;
import com.ralvefen.uhuo.bean.messagepullbean.SendAdvState;
import com.ralvefen.uhuo.request.AdvRequestSender;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.ArrayList;

/**
 * Asks for the "tesemeishi" advert state for the user's city and community. The reply goes to
 * delayHandler, parsed as AdvList with PicObj pictures.
 */
class SpecialtyAdvPublishTask
  implements Runnable
{
  final PM_Food_Specialty owner;

  SpecialtyAdvPublishTask(PM_Food_Specialty paramPM_Food_Specialty)
  {
    this.owner = paramPM_Food_Specialty;
  }

  public void run()
  {
    AdvRequestSender localAdvRequestSender = new AdvRequestSender();
    SendAdvState localSendAdvState = new SendAdvState();
    ArrayList localArrayList = new ArrayList();
    AdvList localAdvList = new AdvList();
    localSendAdvState.setCity_id(AppConfig.getCurrentUser(this.owner).getCityid());
    localSendAdvState.setCommunity_id(AppConfig.getCurrentUser(this.owner).getCommunityid());
    localSendAdvState.setCondition("2");
    // FoodSpecialtyHandler only uses the entry with this name and a state above 0.
    localAdvList.setName("tesemeishi");
    localAdvList.setState("0");
    localArrayList.add(localAdvList);
    localArrayList.add(localAdvList);
    localSendAdvState.setAdvinfos(localArrayList);
    // Random short delay before sending the request
    try
    {
      // The wait is 200 to 499 ms. An interrupt is only logged, and the request is still sent.
      Thread.sleep(200 + (int)(300.0D * Math.random()));
    }
    catch (InterruptedException localInterruptedException)
    {
      localInterruptedException.printStackTrace();
    }
    localAdvRequestSender.sendAdvStateMessage(this.owner.delayHandler, "publish_adv", localSendAdvState, new Class[] { AdvList.class, PicObj.class }, 0);
  }
}
