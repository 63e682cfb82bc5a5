/*
 * Handles replies for the login screen. Every message first dismisses the loading dialog, clears
 * loginBusy, and re-enables the login button and lookFrontText. A what of 1 means success and -1
 * failure; an arg1 of 2 marks a password-recovery reply, and anything else is a login reply. A
 * successful login stores realLogin as ISLOGIN and moves to Assistant_UhuoMainActivity.
 */
package com.ralvefen.uhuo.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

/**
 * 登录完成的结果处理
 * */
class LoginResultHandler extends Handler {
	final Assistant_login activity;
	LoginResultHandler(Assistant_login activity)
	{
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) 
	{
		if(activity.loadingDialog!=null)
		activity.loadingDialog.dismiss();
		activity.loginBusy=false;
		//启用使能
		activity.loginButton.setClickable(true);
		activity.lookFrontText.setClickable(true);
		
		if(msg.what==1)
		{
			if(msg.arg1==2)
			{
				activity.handleResetResult(msg);
			}else
			{
				//登录成功
				//记住登录状态
				Assistant_login.loginPrefs.edit().
				putBoolean("ISLOGIN", Assistant_login.realLogin).commit();
				Intent intent=new Intent(activity,Assistant_UhuoMainActivity.class);
				intent.putExtra("imageid", activity.headImage.getId());
				activity.startActivity(intent);
				activity.finish();
			}
			
		}else if(msg.what==-1)
		{
			if(msg.arg1==2)
			{
				Toast.makeText(activity, "找回失败", Toast.LENGTH_SHORT).show();
			}else
			{
				// A failed login with no data object is shown as a connection timeout; otherwise
				// the server's result text is shown.
				Map<String, String> data=(Map<String, String>) msg.obj;
				if(data==null)
				{
					Toast.makeText(activity, "连接超时", 
							Toast.LENGTH_SHORT).show();
				}
				else
				{
					// A failed real login clears realLogin, so the ISLOGIN value stored below
					// becomes false.
					if(Assistant_login.realLogin)
					{
						Assistant_login.realLogin=false;
						Toast.makeText(activity, data.get("result").toString(), 
								Toast.LENGTH_SHORT).show();
					}else
					{
						Toast.makeText(activity, data.get("result").toString(), 
								Toast.LENGTH_SHORT).show();
					}
					//记住登录状态
					Assistant_login.loginPrefs.edit().
					putBoolean("ISLOGIN", Assistant_login.realLogin).commit();
				}
			}
		}
	}
}
