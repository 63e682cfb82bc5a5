package com.ralvefen.uhuo.messagepublish.activity;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Shows on the guide pager the page whose index arrives as the message code.
 */
class PageSwitchHandler extends Handler
{
  final PM_Food_Specialty owner;

  PageSwitchHandler(PM_Food_Specialty paramPM_Food_Specialty)
  {
    this.owner = paramPM_Food_Specialty;
  }

  public void handleMessage(Message paramMessage)
  {
    // Zero offsets leave the view in place for the 3000 ms duration.
    Animation localAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 0.0F);
    localAnimation.setFillAfter(true);
    localAnimation.setDuration(3000L);
    this.owner.guidePager.setAnimation(localAnimation);
    this.owner.guidePager.setCurrentItem(paramMessage.what);
    super.handleMessage(paramMessage);
  }
}
