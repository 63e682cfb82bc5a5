/*
 * Base activity for screens that check login. It reads a login flag from shared preferences,
 * offers a login-or-register dialog and registers itself with AppManager for its lifetime. While
 * resumed, it listens for the login-failure broadcast that LoginFailReceiver turns into a
 * forced-logout dialog.
 */
package com.ralvefen.uhuo.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.ralvefen.uhuo.bean.PageBean;
import com.ralvefen.uhuo.ui.tools.UhoDialogBuilder;

public class LoginCheckActivity extends Activity {

	/**
	 * Registered in onResume and unregistered in onPause; the two calls must stay paired, since
	 * unregistering a receiver that is not registered throws.
	 */
	private BroadcastReceiver loginFailReceiver = new LoginFailReceiver(this);
	private PageBean pageBean = new PageBean(this);
	private View focusedView;
	private boolean ready = true;
	// 为false时返回键不交给父类处理
	private boolean consumeBack = true;

	// 设置用户没有登录的提示
	public void showAuthDialog() {
		UhoDialogBuilder dialogClick = new UhoDialogBuilder(this);
		final Intent intent = new Intent();
		dialogClick
				.setTitle("此功能只对认证用户开放,现在就去认证吧", 1)
				.setRightButton("登陆", new LoginClickListener(this, intent))
				.setLeftButton("注册", new RegisterClickListener(this, intent));
		dialogClick.create().show();
	}

	public boolean isLoggedIn() {
		// MODE_MULTI_PROCESS makes the preferences reload values written by other processes; a
		// missing ISLOGIN key counts as logged out.
		SharedPreferences sp = getSharedPreferences("LoginMessage",
				MODE_MULTI_PROCESS);
		return sp.getBoolean("ISLOGIN", false);
	}

	public PageBean getPageBean() {
		return pageBean;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ready = true;
		// Tracking lets AppManager.finishAllActivities close this screen; onDestroy removes it
		// again.
		AppManager.getInstance().addActivity(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

	/**
	 * 处理back的逻辑
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && focusedView != null) {
			focusedView.onKeyDown(keyCode, event);
			if (!consumeBack) {
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(loginFailReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The screen in front shows the forced-logout dialog that UhoPollHandler broadcasts.
		registerReceiver(loginFailReceiver, new IntentFilter("com.ralvefen.uhuo.login.loginFail"));
	}

}
