/*
 * Polls every two seconds until NetworkUtil reports a network, then sends requestFlag as an empty
 * message to messageHandler. It then checks the mobile and Wi-Fi connections in turn. For each one
 * present, it dismisses the progress dialog if showing, or else posts a recovery Toast to the UI
 * thread.
 */
package com.ralvefen.uhuo.activity;

import android.util.Log;
import android.widget.Toast;

import com.ralvefen.uhuo.util.NetworkUtil;

class NetworkRecoveryRunnable implements Runnable {
	final Assistant_UhuoMainActivity activity;
	NetworkRecoveryRunnable(Assistant_UhuoMainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// The loop blocks the thread it runs on; an interrupt is only logged, and polling
		// continues.
		while(!NetworkUtil.isNetworkAvailable(activity))
		{
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				Log.e("InterruptedException", e.getMessage());
			}
		}
		
		//发消息给主线程
		activity.messageHandler.sendEmptyMessage(activity.requestFlag);
		
		if(NetworkUtil.isMobileConnected(activity))
		{
			if(activity.progressDialog.isShowing())
			{
				activity.progressDialog.dismiss();
			}
			else
			{
				// The Toast is shown on the main thread, so the Wi-Fi check below is still reached.
				activity.runOnUiThread(() -> Toast.makeText(activity, "数据网络恢复", Toast.LENGTH_SHORT).show());
			}
		}
		if(NetworkUtil.isWifiConnected(activity))
		{
			if(activity.progressDialog.isShowing())
			{
				activity.progressDialog.dismiss();
			}
			else
			{
				activity.runOnUiThread(() -> Toast.makeText(activity, "WIFI网络恢复", Toast.LENGTH_SHORT).show());
			}
		}
	}
}
