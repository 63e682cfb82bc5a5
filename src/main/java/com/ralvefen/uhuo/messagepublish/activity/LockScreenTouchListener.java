/*
 * Touch listener that feeds every event to the activity's gesture detector and returns false, so
 * the event is not marked as consumed.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.view.MotionEvent;
import android.view.View;

class LockScreenTouchListener implements View.OnTouchListener
{
	final PM_HomeLockScreenQRCode activity;
	
	LockScreenTouchListener(PM_HomeLockScreenQRCode activity)
	{
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		activity.gestureDetector.onTouchEvent(event);
		return false;
	}
}
