/*
 * Main-thread handler for the visitor invite code reply: on success it draws the returned code as
 * a QR image and swaps the visible layout, and on failure it shows a toast.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralvefen.uhuo.R;

import java.util.Map;

class InviteCodeHandler extends Handler
{
	final PM_InviteCode activity;
	
	InviteCodeHandler(PM_InviteCode activity)
	{
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		// Closes the loading dialog for any message before its result is checked.
		activity.loadingDialog.dismiss();
		Map<String, String> result;
		switch (msg.what)
		{
			case 1:
				result = (Map<String, String>)msg.obj;
				System.out.println(result);
				activity.qrContent = result.get("code");
				activity.createQrBitmap(activity.qrContent, 120);
				((LinearLayout)activity.findViewById(R.id.linearLayout1)).setVisibility(View.VISIBLE);				
				((LinearLayout)activity.findViewById(R.id.linearLayout2)).setVisibility(View.GONE);
				break;
			case -1:
			case 256:
				Toast.makeText(activity, "请求失败 ！", Toast.LENGTH_SHORT).show();	
				break;
		}
	}
}
