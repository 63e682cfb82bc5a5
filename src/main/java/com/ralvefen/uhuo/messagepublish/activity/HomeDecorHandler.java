/*
 * Main-thread handler for the QR code reply: on success it renders the returned code and starts a
 * five-minute countdown, and on failure it restores a code saved in preferences if that code is
 * under five minutes old, with the countdown shortened by its age.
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

class HomeDecorHandler extends Handler
{
	final PM_HomeDecorActivity activity;
	
	HomeDecorHandler(PM_HomeDecorActivity activity)
	{
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		// The loading dialog is closed for every message, whatever its result.
		activity.loadingDialog.dismiss();
		Map<String, String> result;
		switch (msg.what)
		{
			case 1:
				result = (Map<String, String>)msg.obj;
				((TextView)activity.findViewById(R.id.textView_time)).setVisibility(View.VISIBLE);
				activity.qrCodeText = result.get("code");
				activity.createQrBitmap(activity.qrCodeText, 120);
				// 300000 ms is five minutes; countTime records the start so the remaining time can
				// be worked out later.
				activity.timer = new HomeDecorCountDownTimer(activity, 300000L, 1000L);
				activity.countTime = System.currentTimeMillis();
				activity.timer.start();
				break;
			case -1:
			case 256:
				Toast.makeText(activity, "请求失败 ！", Toast.LENGTH_SHORT).show();
				
				// Reuses the stored code only while its age is under 300000 ms; e.g. saved 120000
				// ms ago, the timer restarts with 180000 ms left.
				if (PrefsHelper.contains(activity, "qrCode") 
					&& System.currentTimeMillis() - PrefsHelper.getLong(activity, "countTime", 0L) < 300000)
				{
					activity.countTime = PrefsHelper.getLong(activity, "countTime", 0L);
					activity.qrCodeText = PrefsHelper.getString(activity, "qrCode", "");
					activity.createQrBitmap(activity.qrCodeText, 120);
					((TextView)activity.findViewById(R.id.textView_time)).setVisibility(View.VISIBLE);
					activity.timer = new HomeDecorCountDownTimer(activity, 300000L - (System.currentTimeMillis() - activity.countTime), 1000L);
					activity.timer.start();
				}
				break;
		}
	}
}
