/*
 * A started service that, on its first start command, runs a FloatWindowCheckTask at once and then
 * every 500 ms, and cancels that timer on destroy. The task calls isOtherActivityTop, which is
 * true whenever the top activity of the first running task is not the main activity class named in
 * the code. Window changes are posted to this service's handler.
 */
package com.ralvefen.uhuo.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.util.Timer;

public class FloatWindowService extends Service{

	/**
	 * Created with the service, so posted tasks run on the main thread.
	 */
	Handler handler = new Handler();
	private final IBinder binder = new FloatWindowBinder(this);	
	private Timer timer;
	
	final boolean isOtherActivityTop() {
		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		ActivityManager.RunningTaskInfo runningTaskInfo = activityManager.getRunningTasks(1).get(0);
		String activityName = runningTaskInfo.topActivity.getClassName();
		if(!activityName.equals("com.ralvefen.uhuo.activity.Assistant_UhuoMainActivity")){
			return true;
		}else{
			return false;
		}
	}	
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(timer!=null){
			timer.cancel();
			timer = null;
		}
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Later start commands reuse the existing timer instead of scheduling a second one.
		if(timer==null){
			timer = new Timer();
			timer.scheduleAtFixedRate(
				new FloatWindowCheckTask(FloatWindowService.this), 0, 500);
		}
		return super.onStartCommand(intent, flags, startId);
	}
}
