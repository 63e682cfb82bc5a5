/*
 * Requests the publish info types for the owner's function type and sends the reply, tagged
 * "publish_info_type", to the owner's handler. The filter is chosen by type: a community id for
 * types 1, 4 and 5, a city id for any other type.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.ralvefen.uhuo.bean.messagepullbean.CenterMenu;
import com.ralvefen.uhuo.bean.messagepullbean.CenterType;
import com.ralvefen.uhuo.mina.conn.ConvenientService;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;

class ConvenienceTypeLoadTask
  implements Runnable
{
  final PM_ConvenienceService_main owner;

  ConvenienceTypeLoadTask(PM_ConvenienceService_main owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    ConvenientService service = new ConvenientService();
    HashMap params = new HashMap();
    params.put("publish_function_id", this.owner.type);
    // Functions 1, 4 and 5 are filtered by community, the others by city
    if ((this.owner.type == 1) || (this.owner.type == 4) || (this.owner.type == 5))
    {
      // Condition "2" is always paired with the community id and "1" with the city id. For
      // example, type 4 sends condition "2" with the user's community id.
      params.put("condition", "2");
      params.put("c_value", AppConfig.getCurrentUser(this.owner).getCommunityid());
    }
    else
    {
      params.put("condition", "1");
      params.put("c_value", AppConfig.getCurrentUser(this.owner).getCityid());
    }
    params.put("adv_name", "bianminfuwu");
    service.publishInfoType(this.owner.handler, "publish_info_type", params, new Class[] { CenterMenu.class, CenterType.class }, 0);
  }
}
