/*
 * Runs a keyword search of the user's community activities on a background thread. It sends the
 * search box text as "find", along with the user id, the page bean's next page, condition "2" and
 * the community id. These go to actitiveMessageFind with the main screen's handler; unlike
 * ActivityInfoListTask, it sends no sub type and no TypeInfo class.
 */
package com.zenteren.community.activity;

import com.ralvefen.uhuo.bean.actititive.ActiviteList;
import com.ralvefen.uhuo.bean.actititive.CommunityActivite;
import com.ralvefen.uhuo.mina.conn.CommunityActivities;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class FindActivitiesTask
  implements Runnable
{
  final CA_communityMain activity;

  FindActivitiesTask(CA_communityMain activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    CommunityActivities community_recruit = new CommunityActivities();
    Map params = new HashMap();
    params.put("userid", AppConfig.getCurrentUser(this.activity).getUserid());
    params.put("currpage", this.activity.getPageBean().getNextPage());
    params.put("condition", "2");
    params.put("c_value", AppConfig.getCurrentUser(this.activity).getCommunityid());
    params.put("find", this.activity.searchInput.getText().toString());
    community_recruit.actitiveMessageFind(this.activity.handler, "actitive_message_find", params, new Class[] { ActiviteList.class, CommunityActivite.class }, 0);
  }
}
