package com.ralvefen.uhuo.messagepublish.activity;

import android.view.View;

/**
 * Asks the activity for a new lock screen QR code when the expired time label is clicked.
 */
class RefreshClickListener implements View.OnClickListener
{	
	final LockScreenCountDownTimer timer;
	
	RefreshClickListener(LockScreenCountDownTimer timer)
	{
		this.timer = timer;
	}
	
	@Override
	public void onClick(View v) 
	{
		timer.activity.loadQrCode();
	}
}
