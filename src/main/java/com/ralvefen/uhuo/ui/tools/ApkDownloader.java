/*
 * Downloads the update package for an UpdateChecker and reports progress through that owner's
 * fields and handler. It reads owner.update, so the check result must be stored first. It then
 * sets paths under external storage, streams owner.downloadUrl into a version-named temp file in 1
 * KB chunks and renames the file when the stream ends. Message 1 drives the dialog, 12 the
 * notification, 2 the install and 0 reports missing storage, while owner.cancelled stops the loop.
 */
package com.ralvefen.uhuo.ui.tools;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Timer;

class ApkDownloader implements Runnable {
	final UpdateChecker owner;

	ApkDownloader(UpdateChecker owner) {
		this.owner = owner;
	}

	/**
	 * The toast is posted to the main looper so it can be raised whichever thread run executes on.
	 */
	private void showErrorToast() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(owner.context, "服务器异常无法下载安装文件!", Toast.LENGTH_LONG)
						.show();
			}
		});
	}

	@Override
	public void run() {
		try {
			String versionCode = owner.update.getVcode();
			// E.g. getVcode() "12" gives hyd12.tmp.
			String tmpName = "hyd" + versionCode
					+ ".tmp";
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				owner.downloadDir = Environment.getExternalStorageDirectory()
						.getAbsolutePath() + "/uhuo_UpdateApp/";
				File fileDir = new File(owner.downloadDir);
				if (!fileDir.exists()){
					fileDir.mkdirs();
				}
				// A previous package is deleted so the exists check below normally leads to a
				// fresh download.
				File file = new File(owner.downloadDir + "hyd_update.apk");
				if(file.exists())
					file.delete();
				owner.apkPath = owner.downloadDir + "hyd_update.apk";
				owner.tmpPath = owner.downloadDir + tmpName;
			}
			// When storage was not mounted and no earlier run set apkPath, message 0 reports the
			// failure.
			if (owner.apkPath != null && owner.apkPath != "") {
				File apkfile = new File(owner.apkPath);
				if (!apkfile.exists()) {
					File tempFile = new File(owner.tmpPath);
					FileOutputStream fos = new FileOutputStream(tempFile);
					InputStream is = null;
					try {
					
					HttpURLConnection  conn  = (HttpURLConnection) new URL(owner.downloadUrl).openConnection();
					conn.connect();
					int length = conn.getContentLength();
					is = conn.getInputStream();
					DecimalFormat df = new DecimalFormat("0.00");
					// E.g. 5,242,880 bytes gives "5.00MB".
					owner.totalSize = df.format((float) length / 1024 / 1024)
							+ "MB";
					int count = 0;
					byte[] buffer = new byte[1024];
					Timer timer = new Timer();
					// Every 500 ms the task sends message 12, and it stops itself once progress is
					// 100.
					timer.schedule(new DownloadProgressTimerTask(this,timer),0,500);
					do {
						int numread = is.read(buffer);
						count += numread;
						owner.downloadedSize = df
								.format((float) count / 1024 / 1024) + "MB";
						// E.g. 2,621,440 of 5,242,880 bytes gives 50.
						owner.progress = (int) (((float) count / length) * 100);
						owner.handler.sendEmptyMessage(1);
						// A non-positive read marks the end of the stream, and only a successful
						// rename reports 100% and triggers the install.
						if (numread <= 0) {
							if (tempFile.renameTo(apkfile)) {
								owner.downloadedSize = owner.totalSize;
								owner.progress = 100;
								owner.handler.sendEmptyMessage(12);
								owner.handler.sendEmptyMessage(2);
							}
							break;
						}
						fos.write(buffer, 0, numread);
					} while (!owner.cancelled);
					} finally {
						// The nested finally closes the input stream even if closing the file
						// stream throws.
						try {
							fos.close();
						} finally {
							if (is != null)
								is.close();
						}
					}
				} else {
					// An existing package at apkPath is installed without downloading.
					owner.progressDialog.dismiss();
					owner.installApk();
				}
			} else
				owner.handler.sendEmptyMessage(0);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			owner.notificationManager.cancelAll();
			showErrorToast();
		} catch (IOException e) {
			owner.notificationManager.cancelAll();
			showErrorToast();
			e.printStackTrace();
		}

	}
}
