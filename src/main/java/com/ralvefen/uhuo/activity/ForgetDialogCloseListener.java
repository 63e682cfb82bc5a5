/*
 * Closes the login screen's forgot-password dialog; forgetDialog must be non-null when this fires.
 */
package com.ralvefen.uhuo.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 点击忘记密码对话框的关闭按钮
 * */
class ForgetDialogCloseListener implements OnClickListener{
	final Assistant_login activity;
	ForgetDialogCloseListener(Assistant_login activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.forgetDialog.dismiss();
	}
	
}
