package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.CenterMenu;
import com.ralvefen.uhuo.bean.messagepullbean.CenterType;
import com.ralvefen.uhuo.mina.conn.ConvenientService;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;

/**
 * Requests the service types for owner.type. The reply goes to owner.handler and is parsed as
 * CenterMenu with CenterType items.
 */
class ConvenienceTypeLoadTask
  implements Runnable
{
  final PM_ConvenienceService_main owner;

  ConvenienceTypeLoadTask(PM_ConvenienceService_main paramPM_ConvenienceService_main)
  {
    this.owner = paramPM_ConvenienceService_main;
  }

  public void run()
  {
    ConvenientService localConvenientService = new ConvenientService();
    HashMap localHashMap = new HashMap();
    localHashMap.put("publish_function_id", this.owner.type);
    // Functions 1, 4 and 5 are filtered by community, the others by city
    if ((this.owner.type == 1) || (this.owner.type == 4) || (this.owner.type == 5))
    {
      localHashMap.put("condition", "2");
      // c_value carries the id that matches the condition code, which is "2" with community and
      // "1" with city.
      localHashMap.put("c_value", AppConfig.getCurrentUser(this.owner).getCommunityid());
    }
    else
    {
      localHashMap.put("condition", "1");
      localHashMap.put("c_value", AppConfig.getCurrentUser(this.owner).getCityid());
    }
    // adv_name is sent with both condition variants.
    localHashMap.put("adv_name", "bianminfuwu");
    localConvenientService.publishInfoType(this.owner.handler, "publish_info_type", localHashMap, new Class[] { CenterMenu.class, CenterType.class }, 0);
  }
}
