/*
 * Shows the text cursor in an EditText only while it has focus and hides it otherwise. The focused
 * view must be an EditText, or the cast throws.
 */
package com.ralvefen.uhuo.activity;

import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;

/**
 * 修改密码界面，输入框焦点改变监听类
 */
class CursorFocusListener implements OnFocusChangeListener {
	final Assistant_savePersonalMes activity;
	CursorFocusListener(Assistant_savePersonalMes activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			  ((EditText)v).setCursorVisible(true);
		  }else{
			((EditText)v).setCursorVisible(false);
		  }
	}
}
