/*
 * Service that, on each start, registers a PollCloseReceiver for the Close broadcast, rebroadcasts
 * the stored floating-window and lock-screen settings, and sets a repeating 30-second alarm that
 * starts UhoPollHandler. onDestroy unregisters the receiver and cancels that alarm.
 * BackgroundReceiver starts and stops this service.
 */
package com.ralvefen.uhuo.service.uhoService;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.service.SettingsService;
import com.ralvefen.uhuo.util.PrefsHelper;

public class UhoService extends Service{
	private PollCloseReceiver receiver;
	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onDestroy() {
		System.out.println("服务销毁了---------");
		try{
			unregisterReceiver(receiver);
		}catch (Exception e) {
			Log.d("UhoService", "ubordCast close fail");
		}finally{
		// The alarm is cancelled in finally, so polling stops even when unregistering throws.
		cancelAlarm(this, UhoPollHandler.class, "com.ralvefen.uhuo.service.uhoService.UhoPollHandler");		
		}
		
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		setup();
		//启动service并开启定时服务
		scheduleAlarm(this,30,UhoPollHandler.class,"com.ralvefen.uhuo.service.uhoService.UhoPollHandler");
		// START_REDELIVER_INTENT has the system restart the service with its last intent if the
		// process is killed.
		return START_REDELIVER_INTENT;
	}
	private void setup(){
		receiver=new PollCloseReceiver(this);
		IntentFilter filter=new IntentFilter();
		filter.addAction("com.ralvefen.uhuo.UhoPollHandler.Close");
		
		try{
			//防止关闭未开启的异常
			this.unregisterReceiver(receiver); 
		}catch (Exception e) {
			Log.d("UhoService", "ubordCast close fail");
		}
		
	    this.registerReceiver(receiver, filter);
		
		// A stored paopao preference wins; without one, the default is on unless the paopao string
		// resource is exactly "false". showQRcode below follows the same rule.
		boolean isPaoOn=PrefsHelper.getBoolean(getApplicationContext(), "paopao", !getResources().getString(R.string.paopao).equals("false"));
		SettingsService.getInstance().sendPaoSetting(getApplicationContext(), isPaoOn);
		
		boolean isLockScreenOn=PrefsHelper.getBoolean(getApplicationContext(), "showQRcode", !getResources().getString(R.string.showQRcode).equals("false"));
		SettingsService.getInstance().sendLockScreenSetting(getApplicationContext(), isLockScreenOn);
		
		//消息服务
		cancelAlarm(this, UhoPollHandler.class, "com.ralvefen.uhuo.service.uhoService.UhoPollHandler");
	}
	//启动定时服务
	public static void scheduleAlarm(Context context,int intervalSeconds,Class cls,String action){
		AlarmManager alarmManager=(AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent alarmIntent=new Intent(context, cls);
		alarmIntent.setAction(action);
		// Request code 0 with the same component and action lets cancelAlarm build a matching
		// PendingIntent, which AlarmManager.cancel needs to find the alarm.
		PendingIntent pi=PendingIntent.getService(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		SystemClock.elapsedRealtime();
		// A trigger time of 0 is already past, so the first start fires at once and then repeats
		// every intervalSeconds*1000 ms (30 gives 30000); ELAPSED_REALTIME does not wake the
		// device.
		alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, 0L, intervalSeconds*1000, pi);
	}
	//停止定时服务
	public static void cancelAlarm(Context context,Class cls,String action){
		AlarmManager alarmManager=(AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent alarmIntent=new Intent(context, cls);
		alarmIntent.setAction(action);
		PendingIntent pi=PendingIntent.getService(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		alarmManager.cancel(pi);
	}
	
}
