/*
 * FragmentActivity counterpart of LoginCheckActivity without the login-failure receiver. It has
 * the same preferences check, auth dialog and AppManager tracking, but both of its dialog buttons
 * finish all tracked activities before opening the login or register screen.
 */
package com.ralvefen.uhuo.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import com.ralvefen.uhuo.bean.PageBean;
import com.ralvefen.uhuo.ui.tools.UhoDialogBuilder;

public class LoginCheckFragmentActivity extends FragmentActivity{

	private PageBean pageBean = new PageBean(this);
	/**
	 * Receives back key events first when set; back then still reaches the superclass while
	 * consumeBack stays true.
	 */
	private View keyView;
	private boolean ready = true;
	
	// 为false时返回键不交给父类处理
	private boolean consumeBack = true;
	
	// 获取用户登陆信息
	public boolean isLoggedIn(){
		SharedPreferences sp = getSharedPreferences("LoginMessage", MODE_MULTI_PROCESS);
		return sp.getBoolean("ISLOGIN", false);
	}
	
	 // 设置用户没有登录的提示
    public void showAuthDialog() {
	   UhoDialogBuilder dialogClick = new UhoDialogBuilder(this);
	   final Intent intent = new Intent();
	   // Both listeners share this intent and set its target class only when clicked.
	   dialogClick.setTitle("此功能只对认证用户开放,现在就去认证吧", 1).setRightButton("登陆", new FragmentLoginClickListener(this, intent)).setLeftButton("注册",new FragmentRegisterClickListener(this, intent));
	   dialogClick.create().show();
   }
	
	// 获取页面bean
	public PageBean getPageBean() {
		return pageBean;
	}
	
	// 创建环境
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ready = true;
		// Added here and removed in onDestroy so AppManager can finish it.
		AppManager.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}
	
	// 处理back的逻辑
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && keyView != null) {
			keyView.onKeyDown(keyCode, event);
			if(!consumeBack){
				return false;	
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
