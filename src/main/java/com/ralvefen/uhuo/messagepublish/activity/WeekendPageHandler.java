/*
 * Handler that moves the guide pager to the page index carried in msg.what, first attaching a 3000
 * ms translate animation whose start and end offsets are all zero.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.os.Handler;
import android.os.Message;
import android.view.animation.TranslateAnimation;

class WeekendPageHandler extends Handler
{
	final PM_WeekendGo activity;
	
	WeekendPageHandler(PM_WeekendGo activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		TranslateAnimation an = new TranslateAnimation(0, 0, 0, 0);  
		an.setFillAfter(true);
		an.setDuration(3000);
		activity.guidePager.setAnimation(an);
		activity.guidePager.setCurrentItem(msg.what);
		super.handleMessage(msg);
	}
}
