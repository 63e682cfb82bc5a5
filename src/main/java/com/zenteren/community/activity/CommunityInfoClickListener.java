/*
 * Forwards any click on its view to the given CA_communityInfo screen's toggleFacePanel.
 */
package com.zenteren.community.activity;

import android.view.View;

class CommunityInfoClickListener
  implements View.OnClickListener
{
  final CA_communityInfo activity;

  CommunityInfoClickListener(CA_communityInfo activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.toggleFacePanel();
  }
}
