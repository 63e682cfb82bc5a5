/*
 * Touch listener that pauses the slideshow by clearing scrollEnabled on down and move, and sets it
 * again on up and on any other action.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.view.MotionEvent;
import android.view.View;

class WeekendGoScrollTouchListener implements View.OnTouchListener {
	private final PM_WeekendGo activity;
	
	WeekendGoScrollTouchListener(PM_WeekendGo activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			activity.scrollEnabled = true;
			break;
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			activity.scrollEnabled = false;
			break;
		default:
			activity.scrollEnabled = true;
			break;
		}
		// Returning false leaves the event to the view's own handling.
		return false;
	}
	
}
