/*
 * Main-thread handler for the lock screen QR reply: on success it draws the code and restarts a
 * five-minute countdown, and on failure it falls back to a code saved in preferences when that
 * code is younger than five minutes.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.util.PrefsHelper;

import java.util.Map;

class LockScreenHandler extends Handler
{
	final PM_HomeLockScreenQRCode activity;
	
	LockScreenHandler(PM_HomeLockScreenQRCode activity)
	{
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		Map<String, String> result;
		switch (msg.what)
		{
			case 1:
				result = (Map<String, String>)msg.obj;
				((TextView)activity.findViewById(R.id.home_QR_time)).setVisibility(View.VISIBLE);
				activity.qrCodeText = result.get("code");
				activity.createQrBitmap(activity.qrCodeText, 120);
				// Cancels any running countdown first so two timers never write to the same label.
				if (activity.loadTask != null)
					activity.loadTask.cancel();
				activity.loadTask = new LockScreenCountDownTimer(activity, 300000L, 1000L);
				// countTime marks when the 300000 ms (five minute) window began.
				activity.countTime = System.currentTimeMillis();
				activity.loadTask.start();
				break;
			case -1:
			case 256:
				Toast.makeText(activity, "请求失败 ！", Toast.LENGTH_SHORT).show();	
				
				// The code's age is now minus the saved countTime; it is reused only below 300000
				// ms.
				if (PrefsHelper.contains(activity, "qrCode") 
					&& System.currentTimeMillis() - PrefsHelper.getLong(activity, "countTime", 0L) < 300000)
				{
					activity.countTime = PrefsHelper.getLong(activity, "countTime", 0L);
					activity.qrCodeText = PrefsHelper.getString(activity, "qrCode", "");
					activity.createQrBitmap(activity.qrCodeText, 120);
					((TextView)activity.findViewById(R.id.home_QR_time)).setVisibility(View.VISIBLE);
					if (activity.loadTask != null)
						activity.loadTask.cancel();
					// Remaining time is the window minus the age; e.g. saved 60000 ms ago, the
					// countdown starts at 240000 ms.
					activity.loadTask = new LockScreenCountDownTimer(activity, 300000L - (System.currentTimeMillis() - activity.countTime), 1000L);
					activity.loadTask.start();
				}
				break;
		}
	}
}
