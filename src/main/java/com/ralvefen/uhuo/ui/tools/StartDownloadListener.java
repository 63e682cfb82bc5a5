/*
 * Handles the confirm button: it closes the dialog, starts the download and posts an ongoing
 * notification. DownloadProgressHandler later edits that notification's RemoteViews with messages
 * 12 and 0.
 */
package com.ralvefen.uhuo.ui.tools;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RemoteViews;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.activity.Assistant_UhuoMainActivity;

class StartDownloadListener implements DialogInterface.OnClickListener {
	final UpdateChecker owner;

	StartDownloadListener(UpdateChecker owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface updateDialog, int which) {
		updateDialog.dismiss();
		owner.startDownload();
		Intent intent = new Intent(owner.context,Assistant_UhuoMainActivity.class);
		// Tapping the notification brings the existing main activity to the front instead of
		// stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pendingIntent = PendingIntent.getActivity(owner.context, 0, intent
				, 0);
		owner.notificationManager=(NotificationManager)owner.context.getSystemService(Context.NOTIFICATION_SERVICE);
		owner.notification = new Notification();
		owner.notification.icon = R.drawable.logo;
		owner.notification.tickerText = "优活APk下载通知";
		// FLAG_NO_CLEAR keeps the notification through clear-all, so it disappears only when
		// cancelAll runs.
		owner.notification.flags |= Notification.FLAG_NO_CLEAR;
		owner.notification.contentView = new RemoteViews(owner.context.getPackageName(),R.layout.update_progress);
		owner.notification.contentIntent = pendingIntent;
		// Id 0 matches the handler's notify calls, so their updates replace this notification.
		owner.notificationManager.notify(0, owner.notification);
	}

}
