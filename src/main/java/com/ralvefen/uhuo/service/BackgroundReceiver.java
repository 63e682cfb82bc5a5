/*
 * Routes broadcasts by action string and starts or stops the app's background parts to match. The
 * minute time tick and the message-service toggle start UhoService when it is not among the
 * running services, or stop it. The Pao toggle starts or stops FloatWindowService through
 * updateService. The lock-screen toggle registers or unregisters a LockScreenReceiver for
 * screen-on on the application context. Login state comes from the ISLOGIN flag in the
 * LoginMessage preferences. The settings actions are the ones SettingsService sends, each carrying
 * its on/off state in the ison extra.
 */
package com.ralvefen.uhuo.service;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

// 应用的广播接收器，根据登录状态和各项设置开关启停后台服务
public class BackgroundReceiver extends BroadcastReceiver{
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Application application=(Application)context.getApplicationContext();
		if(intent.getAction().equals(Intent.ACTION_TIME_TICK)){//广播信息接收
			//检测Service是否已运行
			ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
			Intent startIntent=new Intent();
			// The action is the package name plus a fixed suffix, and setPackage limits resolution
			// to this app; for package com.ralvefen.uhuo this gives
			// com.ralvefen.uhuo.service.uhoService.UhoService.
			startIntent.setAction(application.getPackageName()+".service.uhoService.UhoService");
			startIntent.setPackage(application.getPackageName());
			boolean isAlive=false;
			SharedPreferences sp = context.getSharedPreferences("LoginMessage",Context.MODE_MULTI_PROCESS);
	    	// When ISLOGIN is false or absent, the service is stopped and no running check is
	    	// made, so each tick keeps it down until login.
	    	if(!sp.getBoolean("ISLOGIN", false)){
				application.stopService(startIntent);
				return;
			}
			
			// A service counts as running when its class name equals the same package-based string
			// built for the intent action.
			for (ActivityManager.RunningServiceInfo service : am.getRunningServices(Integer.MAX_VALUE)) {
				if((application.getPackageName()+".service.uhoService.UhoService").equals(service.service.getClassName())){
					isAlive=true;
				}
			}
			// Starting only when the service is absent avoids a fresh onStartCommand each minute,
			// which in UhoService would rerun setup and reschedule the alarm.
			if(!isAlive){
				application.startService(startIntent);
			}
		}else if (intent.getAction().equals("com.ralvefen.uhuo.settings.Pao")){
			// ison defaults to false, so a broadcast without the extra turns the floating window
			// off.
			boolean isPaoServiceOn=intent.getBooleanExtra("ison", false);
			updateService(application,isPaoServiceOn);
		}else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			// Boot completion is ignored here; the service comes up on the next time tick instead.
			return;
		}else if (intent.getAction().equals("com.ralvefen.uhuo.http.NotificationConnection.MsgService")){
			//检测Service是否已运行
			ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
			// Unlike the tick branch, this toggle starts the service without checking ISLOGIN.
			boolean isMsgServiceOn=intent.getBooleanExtra("ison", false);
			Intent startIntent=new Intent();
			startIntent.setAction(application.getPackageName()+".service.uhoService.UhoService");
			startIntent.setPackage(application.getPackageName());
			boolean isAlive=false;
			if(isMsgServiceOn){
				for (ActivityManager.RunningServiceInfo service : am.getRunningServices(Integer.MAX_VALUE)) {
					if((application.getPackageName()+".service.uhoService.UhoService").equals(service.service.getClassName())){
						isAlive=true;
					}
				}
				if(!isAlive){
					application.startService(startIntent);
				}
			}else{
				application.stopService(startIntent);//停止服务
			}
		}else if(intent.getAction().equals("com.ralvefen.uhuo.settings.LockScreen")){
			boolean isLockScreenOn=intent.getBooleanExtra("ison", false);
			
			// An enable registers a screen-on receiver unless one is registered already.
			if(isLockScreenOn){
				// A second enable while a receiver is held returns early, so the screen-on action
				// is not registered twice.
				if(lockScreenReceiver!=null) return;
				lockScreenReceiver = new LockScreenReceiver();

				// 初始化IntentFilter
				final IntentFilter intentFilter = new IntentFilter(
						Intent.ACTION_SCREEN_ON);
				// 注册广播
				application.registerReceiver(lockScreenReceiver,
						intentFilter);
			}else{
				// Unregistering with no matching registration throws; the exception is only
				// logged, and the field is cleared either way.
				try{
				// 注销广播
				application.unregisterReceiver(lockScreenReceiver);
				}catch (Exception e) {
					Log.w("no registerReceiver", e.getMessage());
				}
				lockScreenReceiver=null;
			}
		}else if(intent.getAction().equals("com.ralvefen.uhuo.settings.openall")){
			// openall only shows a short toast, and closeall matches but does nothing.
			Toast.makeText(application, "startSetting", Toast.LENGTH_SHORT).show();
		}else if(intent.getAction().equals("com.ralvefen.uhuo.settings.closeall")){
		}
	}
	
	
	/**
	 * A logged-out user always has both floating windows removed and FloatWindowService stopped,
	 * whatever the flag says; when logged in, the flag chooses between a start and that same
	 * removal and stop.
	 */
	private void updateService(Application context,  boolean isPaoServiceOn) {
		Intent startIntent=new Intent(context, FloatWindowService.class);
		SharedPreferences sp = context.getSharedPreferences("LoginMessage",Context.MODE_MULTI_PROCESS);
    	if(!sp.getBoolean("ISLOGIN", false)){
			FloatWindowManager.removeMenuWindow(context);
			FloatWindowManager.removeSmallWindow(context);
			context.stopService(startIntent);
			return;
		}
		
		if(isPaoServiceOn){
			context.startService(startIntent);
		}else{
			FloatWindowManager.removeMenuWindow(context);
			FloatWindowManager.removeSmallWindow(context);
			context.stopService(startIntent);
		}
	}

	/**
	 * Holds the exact instance that was registered so a disable can unregister it; null means none
	 * is registered.
	 */
	private LockScreenReceiver lockScreenReceiver;

}
