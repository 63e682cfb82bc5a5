/*
 * Turns the codes sent by ApkDownloader and DownloadProgressTimerTask into UI updates on this
 * handler's looper.
 */
package com.ralvefen.uhuo.ui.tools;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.R;

class DownloadProgressHandler extends Handler{
	final UpdateChecker owner;
	DownloadProgressHandler(UpdateChecker owner){
		this.owner = owner;
	}
	
	public void handleMessage(Message msg){
		switch (msg.what) {
		// E.g. the text shows "2.50MB/5.00MB".
		case 1:
			owner.progressBar.setProgress(owner.progress);
			owner.progressText.setText(owner.downloadedSize + "/"
					+ owner.totalSize);
			break;
		// Sent only after the temp file was renamed: the dialog closes, the install starts and the
		// notifications are cleared.
		case 2:
			owner.progressDialog.dismiss();
			owner.installApk();
			owner.notificationManager.cancelAll();
			break;
		// Sent when no package path exists: the notification is marked as failed and an SD card
		// warning is toasted.
		case 0:
			owner.progressDialog.dismiss();
			owner.notification.contentView.setTextViewText(R.id.textView_state, "下载失败");
			owner.notificationManager.notify(0, owner.notification);
			Toast.makeText(owner.context, "无法下载安装文件，请检查SD卡是否挂载", Toast.LENGTH_LONG)
			.show();
			break;
		// Refreshes the notification's text and bar, and removes it once progress reaches 100.
		case 12:
			owner.notification.contentView.setTextViewText(R.id.update_progress_text, owner.downloadedSize
					+ "/" + owner.totalSize + " ("+Integer.toString(owner.progress)+"%)");
			owner.notification.contentView.setProgressBar(R.id.update_progress, 100, owner.progress, false);
			owner.notificationManager.notify(0, owner.notification);
			if(owner.progress==100)
				owner.notificationManager.cancelAll();
			break;
		}
	}
}
