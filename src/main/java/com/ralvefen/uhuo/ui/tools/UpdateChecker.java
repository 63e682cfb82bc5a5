package com.ralvefen.uhuo.ui.tools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.onlinestoreBean.Update;

import java.io.File;

/**
 * 版本更新：向服务器查询最新版本，有新版本时提示下载，下载完成后安装
 */
public class UpdateChecker {
	private static UpdateChecker instance;

	Context context;
	Update update;
	// 2: an update the user may put off; 3: an update the user must take.
	int updateState;
	// The "checking" dialog of a check the user asked for; null for a silent check.
	Dialog updateDialog;
	String downloadUrl;
	String updateLog;
	String downloadDir;
	String apkPath;
	String tmpPath;
	String totalSize;
	String downloadedSize;
	int progress;
	boolean cancelled;
	Dialog progressDialog;
	ProgressBar progressBar;
	TextView progressText;
	Notification notification;
	NotificationManager notificationManager;
	Handler handler;

	private UpdateChecker() {
		handler = new DownloadProgressHandler(this);
	}

	public static UpdateChecker getInstance() {
		if (instance == null) {
			instance = new UpdateChecker();
		}
		return instance;
	}

	/**
	 * Asks the server for the latest version. With showResult a "checking" dialog is shown, and
	 * the user is told when there is no newer version or the check failed; otherwise only a newer
	 * version is reported. The result is handled here, not by callerHandler.
	 */
	public void checkUpdate(Context context, boolean showResult, Handler callerHandler) {
		this.context = context;
		if (showResult) {
			updateDialog = DialogFactory.createLoadingDialog(context, "正在检查更新…");
			updateDialog.show();
		} else {
			updateDialog = null;
		}
		new UpdateCheckThread(this, new UpdateCheckHandler(this, showResult)).start();
	}

	/**
	 * Offers the new version with its change log. canDelay adds a button that puts it off; without
	 * it the dialog can only start the download.
	 */
	void showUpdateDialog(boolean canDelay) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle("发现新版本")
				.setMessage(updateLog)
				.setPositiveButton("立即更新", new StartDownloadListener(this));
		if (canDelay) {
			builder.setNegativeButton("以后再说", new DismissClickListener(this));
		}
		Dialog dialog = builder.create();
		dialog.setCancelable(canDelay);
		dialog.show();
	}

	/**
	 * 0: this is already the latest version; 1: the check failed.
	 */
	void notifyUpdateState(int state) {
		if (state == 0) {
			Toast.makeText(context, "目前已是最新版本 !", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, "检查更新失败，请稍后再试", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Shows the download progress and fetches the package on its own thread; cancelling the
	 * dialog stops the download.
	 */
	void startDownload() {
		cancelled = false;
		View view = LayoutInflater.from(context).inflate(R.layout.update_progress, null);
		progressBar = (ProgressBar) view.findViewById(R.id.update_progress);
		progressText = (TextView) view.findViewById(R.id.update_progress_text);
		progressDialog = new AlertDialog.Builder(context)
				.setTitle("正在下载新版本")
				.setView(view)
				.setNegativeButton("取消", new StopDownloadClickListener(this))
				.setOnCancelListener(new StopDownloadCancelListener(this))
				.create();
		progressDialog.show();
		new Thread(new ApkDownloader(this)).start();
	}

	/**
	 * Hands the downloaded package to the system installer.
	 */
	void installApk() {
		File apkFile = new File(apkPath);
		if (!apkFile.exists()) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
