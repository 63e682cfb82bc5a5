package com.ralvefen.uhuo.messagepublish.activity;

import android.os.Looper;
import android.widget.Toast;

import java.util.TimerTask;

/**
 * Runs on a Timer thread with no Looper; prepare lets the Toast be made there, and loop keeps the
 * thread running.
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
			Looper.prepare();
			Toast.makeText(listener.activity, "双击关闭", Toast.LENGTH_SHORT).show();
			Looper.loop();
		}
	}
}
