package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.AdvList;
import com.ralvefen.uhuo.bean.messagepullbean.PicObj;
import com.ralvefen.uhuo.bean.messagepullbean.SendAdvState;
import com.ralvefen.uhuo.mina.conn.SpecialConnection;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.util.ArrayList;

/**
 * Asks the server for the state of the "bianminfuwu" advert for the current user's city and
 * community. The reply goes to owner.handler and is parsed as AdvList entries holding PicObj
 * pictures.
 */
class AdvPublishTask
  implements Runnable
{
  final PM_ConvenienceService_main owner;

  AdvPublishTask(PM_ConvenienceService_main paramPM_ConvenienceService_main)
  {
    this.owner = paramPM_ConvenienceService_main;
  }

  public void run()
  {
    // The port is taken from slot 5 of AppConfig.serverPorts.
    SpecialConnection localSpecialConnection = new SpecialConnection(NetworkUtil.getServerHost(), AppConfig.serverPorts[5]);
    SendAdvState localSendAdvState = new SendAdvState();
    ArrayList localArrayList = new ArrayList();
    AdvList localAdvList = new AdvList();
    localSendAdvState.setCity_id(AppConfig.getCurrentUser(this.owner).getCityid());
    localSendAdvState.setCommunity_id(AppConfig.getCurrentUser(this.owner).getCommunityid());
    localSendAdvState.setCondition("2");
    localAdvList.setName("bianminfuwu");
    localAdvList.setState("0");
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
    localSpecialConnection.publishAdv(this.owner.handler, "publish_adv", localSendAdvState, new Class[] { AdvList.class, PicObj.class }, 0);
  }
}
