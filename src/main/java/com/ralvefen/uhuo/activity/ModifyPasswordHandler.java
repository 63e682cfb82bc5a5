package com.ralvefen.uhuo.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.util.AppConfig;

import java.util.Map;

class ModifyPasswordHandler extends Handler{
	final Assistant_savePersonalMes activity;
	ModifyPasswordHandler(Assistant_savePersonalMes activity)
	{
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// The loading dialog is dismissed and dropped on every reply, so a later request starts
		// without one.
		if(activity.loadingDialog!=null)
		{
			activity.loadingDialog.dismiss();
			activity.loadingDialog=null;
		}
		// Succeeds only when the reply's result is "true". The stored user's password is then
		// updated from the new-password field before the screen closes.
		if(msg.obj!=null && ((Map<String, String>)msg.obj).get("result")
				.equals("true"))
		{
			AppConfig.getCurrentUser(activity).
			setPword(activity.newPasswordInput.getText().toString());
			Toast.makeText(activity, "修改密码成功", Toast.LENGTH_SHORT).show();
			activity.finish();
		}else
		{
			Toast.makeText(activity, "修改密码失败", Toast.LENGTH_SHORT).show();
		}
	}
}
