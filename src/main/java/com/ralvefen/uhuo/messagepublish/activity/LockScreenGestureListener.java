/*
 * Gesture listener for the lock screen: each touch down schedules a hint toast one second later,
 * and a double tap closes the activity and cancels the pending toast.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.Timer;

class LockScreenGestureListener extends GestureDetector.SimpleOnGestureListener
{
	Timer tapTimer;
	
	final PM_HomeLockScreenQRCode activity;
	
	boolean active = true;
	
	LockScreenGestureListener(PM_HomeLockScreenQRCode activity)
	{
		this.activity = activity;
	}
	
	@Override
	public boolean onDoubleTap(MotionEvent e) 
	{
		activity.finish();
		// Clearing active stops an ExitToastTask that has already started from showing the toast.
		active = false;
		tapTimer.cancel();
		tapTimer = null;
		return true;
	}

	@Override
	public boolean onDown(MotionEvent e) 
	{
		// Cancels any earlier timer so only the newest touch's toast stays pending.
		if (tapTimer != null)
		{
			tapTimer.cancel();
			tapTimer = null;
		}
		
		tapTimer = new Timer();
		tapTimer.schedule(new ExitToastTask(LockScreenGestureListener.this), 1000);
		return true;
	}
}
