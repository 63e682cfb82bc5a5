package com.ralvefen.uhuo.messagepublish.activity;

import android.widget.Toast;

import java.util.TimerTask;

/**
 * Runs on a Timer thread with no Looper, so the Toast is posted to the main thread and the Timer
 * thread is free again.
 */
class ExitToastTask extends TimerTask
{
	final LockScreenGestureListener listener;
	
	ExitToastTask(LockScreenGestureListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public void run() 
	{
		if (listener.active)
		{
			listener.activity.runOnUiThread(() -> Toast.makeText(listener.activity, "双击关闭", Toast.LENGTH_SHORT).show());
		}
	}
}
