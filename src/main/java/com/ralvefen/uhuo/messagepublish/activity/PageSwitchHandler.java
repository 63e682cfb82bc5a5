/*
 * Switches the guide pager to the page number carried in each message, attaching an animation
 * first.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class PageSwitchHandler extends Handler
{
  final PM_Food_Specialty owner;

  PageSwitchHandler(PM_Food_Specialty owner)
  {
    this.owner = owner;
  }

  public void handleMessage(Message msg)
  {
    // All offsets are zero, so this 3-second animation moves nothing. fillAfter keeps the view at
    // its end state.
    Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 0.0F);
    animation.setFillAfter(true);
    animation.setDuration(3000L);
    this.owner.guidePager.setAnimation(animation);
    // msg.what is used as the page index to show.
    this.owner.guidePager.setCurrentItem(msg.what);
    super.handleMessage(msg);
  }
}
