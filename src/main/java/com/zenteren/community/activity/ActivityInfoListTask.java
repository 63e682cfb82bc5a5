/*
 * Requests one page of community activities on a background thread. It sends the user id, the page
 * bean's next page, condition "2", sub type "0" and the user's community id. It passes the main
 * screen's handler and the classes ActiviteList, TypeInfo and CommunityActivite to
 * ActitiveInfoList.
 */
package com.zenteren.community.activity;

import com.ralvefen.uhuo.bean.actititive.ActiviteList;
import com.ralvefen.uhuo.bean.actititive.CommunityActivite;
import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;
import com.ralvefen.uhuo.mina.conn.CommunityActivities;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class ActivityInfoListTask
  implements Runnable
{
  final CA_communityMain activity;

  ActivityInfoListTask(CA_communityMain activity)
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
    params.put("sub_typeid", "0");
    params.put("c_value", AppConfig.getCurrentUser(this.activity).getCommunityid());
    community_recruit.ActitiveInfoList(this.activity.handler, "actitive_info_list", params, new Class[] { ActiviteList.class, TypeInfo.class, CommunityActivite.class }, 0);
  }
}
