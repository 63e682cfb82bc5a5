/*
 * Builds one ad-state request for the current user's city and community, holding a single ad entry
 * named "bianminfuwu" with state "0", and sends it over a new SpecialConnection. The reply goes to
 * the owner's handler. The request is filled in completely before the random pause, so the pause
 * only delays the send.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.AdvList;
import com.ralvefen.uhuo.bean.messagepullbean.PicObj;
import com.ralvefen.uhuo.bean.messagepullbean.SendAdvState;
import com.ralvefen.uhuo.mina.conn.SpecialConnection;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.util.ArrayList;

class AdvPublishTask
  implements Runnable
{
  final PM_ConvenienceService_main owner;

  AdvPublishTask(PM_ConvenienceService_main owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    SpecialConnection connection = new SpecialConnection(NetworkUtil.getServerHost(), AppConfig.serverPorts[5]);
    SendAdvState request = new SendAdvState();
    ArrayList advInfos = new ArrayList();
    AdvList adv = new AdvList();
    request.setCity_id(AppConfig.getCurrentUser(this.owner).getCityid());
    request.setCommunity_id(AppConfig.getCurrentUser(this.owner).getCommunityid());
    request.setCondition("2");
    adv.setName("bianminfuwu");
    adv.setState("0");
    advInfos.add(adv);
    request.setAdvinfos(advInfos);
    // Random short delay before sending the request
    try
    {
      // Math.random() is in [0, 1), so the added term runs from 0 to 299 and the pause lasts from
      // 200 to 499 ms.
      Thread.sleep(200 + (int)(300.0D * Math.random()));
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
    // The response is tagged "publish_adv" and decoded into AdvList and PicObj objects, then
    // delivered to owner.handler.
    connection.publishAdv(this.owner.handler, "publish_adv", request, new Class[] { AdvList.class, PicObj.class }, 0);
  }
}
