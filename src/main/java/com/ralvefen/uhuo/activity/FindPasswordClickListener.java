/*
 * Forgot-password dialog button. The clicked view's tag holds the phone EditText. A non-blank
 * trimmed number is stored in phone, and FindPasswordRunnable sends it on a background executor.
 */
package com.ralvefen.uhuo.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

/**
 * 点击忘记密码对话框的“找回密码”按钮
 * */
class FindPasswordClickListener implements OnClickListener{

	final Assistant_login activity;
	String phone; 
	FindPasswordClickListener(Assistant_login activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		phone=((EditText)v.getTag()).getText().toString().trim();
		if(phone!=null && !"".equals(phone))
		{
			com.common.thread.pool.BackgroundExecutor.getInstance().execute(new FindPasswordRunnable(this));
		}
	}

}
