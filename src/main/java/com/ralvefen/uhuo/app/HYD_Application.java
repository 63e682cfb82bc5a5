/*
 * Registers BackgroundReceiver at start-up for the minute time tick, screen-on and three
 * app-specific actions. It then installs CrashHandler, caches the application context in a static
 * field and creates the image loaders.
 */
package com.ralvefen.uhuo.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ralvefen.uhuo.service.BackgroundReceiver;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

public class HYD_Application extends Application {
	public static Context appContext;
	
	public Context getAppContext() {
		if (appContext == null) {
			appContext = this.getApplicationContext();
		}
		return appContext;
	}

	/**
	 * 创建环境
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// 注册后台广播接收器
		IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
		filter.addAction("com.ralvefen.uhuo.settings.Pao");
		filter.addAction("com.ralvefen.uhuo.settings.LockScreen");
		filter.addAction("com.ralvefen.uhuo.http.NotificationConnection.MsgService");
		filter.addAction(Intent.ACTION_SCREEN_ON);
		BackgroundReceiver bReciver = new BackgroundReceiver();
		// Registered on the application context, so it stays for the process's life; time-tick and
		// screen-on broadcasts reach only receivers registered in code.
		this.getApplicationContext().registerReceiver(bReciver, filter);
		CrashHandler.getInstance().init(getApplicationContext());
		getAppContext();
		ImageLoaderHelper.getImageLoader();
		ImageLoaderHelper.getDefaultImageLoader();
	}

}
