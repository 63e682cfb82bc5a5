/*
 * Reports crashes once init makes it the default uncaught-exception handler. It shows a toast on
 * another thread, gathers the app version and Build fields into deviceInfo, writes the stack trace
 * to a timestamped log file, then waits two seconds, finishes AppManager's activities and exits.
 * init must run first, because both the toast and the device collection read context.
 */
package com.ralvefen.uhuo.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.log.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.Properties;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static CrashHandler instance;

	private Properties deviceInfo = new Properties();
	/**
	 * Previous default handler, used only when handleException returns false.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;
	/**
	 * Set by init; null before then.
	 */
	Context context;
	
	private CrashHandler() {
		
	}

	public static CrashHandler getInstance() {
		if (instance == null)
			instance = new CrashHandler();
		return instance;
	}
	
	//处理异常，写入日志
	private boolean handleException(Throwable throwable) {
		System.out.println("CrashHandler.handleException()");
		
		if (throwable != null) {
			// A new thread with its own Looper shows the toast, so it does not rely on the
			// crashing thread's message loop.
			new ToastThread(this).start();

			// 获取设备的信息
			collectDeviceInfo(context);
			
			//将异常信息写入本地文件
			saveCrashInfoToFile(throwable);
		}
		
		return true;
	}

	//保存异常日志到文件，返回日志目录
	private String saveCrashInfoToFile(Throwable throwable) {
		System.out.println("CrashHandler.saveCrashInfoToFile()");
		// Built in memory so one text goes to deviceInfo, LogUtil and the file.
		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		throwable.printStackTrace(printWriter);
		Throwable cause = throwable.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String result = writer.toString();
		deviceInfo.put("STACK_TRACE", result);
		LogUtil.log("CrashHandler", result);
		try {
			// Example: timestamp 1234567 gives crash-1234567.log in the logs folder under
			// AppConfig.appRootDir.
			long timestamp = System.currentTimeMillis();
			String fileName = "crash-" + timestamp + ".log";
			String path = AppConfig.appRootDir + "/logs/";
			
			// With storage not mounted nothing is written, yet the path is still returned; a write
			// error instead reaches the catch and yields null.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				File dir = new File(path);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				FileOutputStream fos = new FileOutputStream(path + fileName);
				try {
					fos.write(result.getBytes());
					fos.flush();
				} finally {
					fos.close();
				}
			}
			return path;
		} catch (Exception e) {
			Log.e("CrashHandler", "an error occured while writing report file...", e);
		}
		
		return null;
	}

	
    public void init(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


	public void collectDeviceInfo(Context ctx) {
		System.out.println("CrashHandler.collectCrashDeviceInfo()");
		try {
			PackageManager manager = ctx.getPackageManager();
			PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (info != null) {
				// Properties rejects null values, hence the placeholder.
				String version = (info.versionName == null) ? "not set" : info.versionName;
				deviceInfo.put("versionName", version);
				deviceInfo.put("versionCode", info.versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("CrashHandler", "Error while collect package info", e);
		}
		// A Build field whose read or put fails, such as one holding null, is logged and skipped
		// while the loop continues.
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				deviceInfo.put(field.getName(), field.get(null));
				Log.d("CrashHandler", field.getName() + " : " + field.get(null));
			} catch (Exception e) {
				Log.e("CrashHandler", "Error while collect crash info", e);
			}
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		System.out.println("CrashHandler.uncaughtException()");
		if (!handleException(throwable) && defaultHandler != null) {
			defaultHandler.uncaughtException(thread, throwable);
		} else {
			try {
	            // The pause gives ToastThread time to show its toast before activities close and
	            // the process exits with status 10.
	            Thread.sleep(2000);
			} catch (InterruptedException e) {
				Log.e("CrashHandler", "Error : ", e);
			}
			AppManager.getInstance().finishAllActivities();
			System.exit(10);
			android.os.Process.killProcess(android.os.Process.myPid()); 
		}
	}
}
