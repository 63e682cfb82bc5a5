/*
 * Watches the login screen's username field and, after each edit, shows the head image stored for
 * that exact username in Assistant_login.loginPrefs. When nothing is stored, it falls back to the
 * bundled user_head drawable.
 */
package com.ralvefen.uhuo.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;

import com.ralvefen.uhuo.R;

/**
 * 登录界面用户名输入框文本变化监听
 * 当用户名行输入框内容改变时，刷新显示头像
 */
class AccountTextWatcher implements TextWatcher{
	final Assistant_login activity;
	AccountTextWatcher(Assistant_login activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// The whole field text is the preference key, so a partial username finds no path and
		// shows the default image.
		String path=Assistant_login.loginPrefs.getString(s.toString(), "");
		if(path==null || path.trim().equals(""))
		{
			Bitmap storeHeadImage=BitmapFactory.
					decodeResource(activity.getResources(), R.drawable.user_head);
			if(storeHeadImage!=null)
				activity.headImage.setImageBitmap(storeHeadImage);
		}
		else
		{
			activity.loadHeadImage(path);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
