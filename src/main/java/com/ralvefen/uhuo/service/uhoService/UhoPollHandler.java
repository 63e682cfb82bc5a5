/*
 * Service that does one message poll per start. onStartCommand resets a 30-second TimeoutTask
 * timer and starts a thread running PollRunnable, which calls pollMessages. NotificationConnection
 * posts the outcome to PollHandler, which shows a notification or handles logout and then stops
 * the service. UhoService's repeating alarm starts this service again every 30 seconds.
 * notificationManager, builder and notificationId are shared by both notification methods, so the
 * offline notification reuses the last message's id, or 0 before any message arrives.
 */
package com.ralvefen.uhuo.service.uhoService;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.activity.Assistant_login;
import com.ralvefen.uhuo.bean.myMessage.NewMsg;
import com.ralvefen.uhuo.mina.conn.NotificationConnection;
import com.ralvefen.uhuo.villagenotice.activity.VN_villageNotice_First;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class UhoPollHandler extends Service{
	Thread pollThread;
	/**
	 * Created during instance initialisation on the main thread, where Android builds services, so
	 * handleMessage runs there.
	 */
	Handler handler= new PollHandler(this);
	private Timer timer;
	private  TimeoutTask timeoutTask; 
	private NotificationConnection connection;
	private NotificationManager notificationManager;
	private NotificationCompat.Builder builder;
	private int notificationId;
	/**
	 * Static, so it outlives single service instances in the same process: only the first poll
	 * after process start sends condition 2, and later polls send 1.
	 */
	static boolean firstPoll=true;
	
	@Override
	public void onCreate() {
		super.onCreate();
	}

	private Runnable pollRunnable= new PollRunnable(this);


	public void pollMessages(){
		connection=new NotificationConnection();

		SharedPreferences ssp= getApplicationContext().getSharedPreferences("LoginMessage",Context.MODE_MULTI_PROCESS);
		// When logged out nothing is requested and no message reaches the handler, so the service
		// ends only through TimeoutTask after 30 seconds.
		if(ssp.getBoolean("ISLOGIN", false)){
			Map<String,String>params=new HashMap<String,String>();
			SharedPreferences sp= getApplicationContext().getSharedPreferences("user", Context.MODE_MULTI_PROCESS);
			if(sp!=null){
				// A missing userid or takon is sent as "-1".
				params.put("userid", sp.getString("userid", "-1"));
				params.put("sendtype", "5");
				params.put("takon", sp.getString("takon", "-1"));
				if(firstPoll){
					firstPoll=false;
					params.put("condition", "2");
				}else{
					params.put("condition", "1");
				}
			}
			// The outcome is delivered to handler, with NewMsg as the expected response type.
			connection.pullnewMessage(handler, "pao_select", params, NewMsg.class);
		}
	}


	public void showMessageNotification(NewMsg msg){
		if(msg!=null){
			// Each ## in the content becomes the platform line separator before it is shown and
			// broadcast.
			msg.setContent(msg.getContent().replaceAll("##", System.getProperty("line.separator")));
			SharedPreferences sp= getSharedPreferences("newmsg", 0);

			notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);    
			// sendtype is parsed as the notification id, so messages of the same type replace each
			// other's notification; a non-numeric sendtype throws NumberFormatException.
			notificationId = Integer.valueOf(msg.getSendtype());

			// setDefaults(-1) turns on all default sound, vibration and light.
			builder = new NotificationCompat.Builder(this)
			.setContentTitle(msg.getName())
			.setContentText(msg.getContent())
			.setSmallIcon(R.drawable.logo)
			.setAutoCancel(true) 
			.setTicker(msg.getName())
			.setDefaults(-1)
			.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ico))
			.setWhen(System.currentTimeMillis());
			
			Intent intent = new Intent(this, VN_villageNotice_First.class); 
			
			// The message is also broadcast inside the package under the newmsg extra, apart from
			// the notification.
			Intent newmsg=new Intent();
			newmsg.putExtra("newmsg", msg);
			newmsg.setAction("com.ralvefen.uhuo.http.NotificationConnection.NewMsg");
			newmsg.setPackage(getPackageName());
			this.sendBroadcast(newmsg);
		
			// Using notificationId as the request code with FLAG_CANCEL_CURRENT gives each
			// sendtype its own PendingIntent and replaces an older one of the same type.
			PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT); 
			builder.setContentIntent(pendingIntent);
			notificationManager.notify(notificationId, builder.getNotification());
		}
	}
	
	public void showOfflineNotification(boolean isSettings){
		// true shows a notification that opens the login screen; false broadcasts loginFail
		// instead.
		if(isSettings){
			notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);    
			builder = new NotificationCompat.Builder(this)
			.setContentTitle("下线通知")
			.setContentText("您的账号在另一设备登录,您被迫下线。如果不是本人操作您的电话号码可能已经泄露，建议您修改密码")
			.setSmallIcon(R.drawable.logo)
			.setAutoCancel(true) 
			.setTicker("优活下线通知")
			.setDefaults(-1)
			.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ico))
			.setWhen(System.currentTimeMillis());
			
			Intent intent = new Intent(this, Assistant_login.class); 

			PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT); 
			builder.setContentIntent(pendingIntent);	
			notificationManager.notify(notificationId, builder.getNotification());
		}else  {
			Intent intent=new Intent();
			intent.setAction("com.ralvefen.uhuo.login.loginFail");
			intent.setPackage(getPackageName());
			this.sendBroadcast(intent);
		} 
	}
	

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onDestroy() {
		// Relies on onStartCommand having already set timeoutTask, timer and pollThread.
		timeoutTask.cancel();
		timer.cancel();
		pollThread.interrupt();
		super.onDestroy();
		System.out.println("消息服务销毁了");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// On a restart while a poll is still active, the old timer is cancelled and the old thread
		// interrupted before a fresh pair is created.
		if(timer!=null){
			timeoutTask.cancel();
			timer.cancel();
		}
		if(pollThread!=null){
			pollThread.interrupt();
		}
		timer=new Timer();
		timeoutTask=new TimeoutTask(this);
		// With a delay of 0 and a period of 1000 ms, the elapsed-time check starts now and repeats
		// every second.
		timer.schedule(timeoutTask, 0, 1000);
		pollThread= new Thread(pollRunnable);
		pollThread.start();
		System.out.println("消息服务启动");
		return super.onStartCommand(intent, flags, startId);
	}

}
