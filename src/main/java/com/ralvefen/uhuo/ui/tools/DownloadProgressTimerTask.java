/*
 * A periodic task that asks the downloader owner's handler to refresh the notification and cancels
 * its own Timer at 100% progress.
 */
package com.ralvefen.uhuo.ui.tools;

import java.util.Timer;
import java.util.TimerTask;

class DownloadProgressTimerTask extends TimerTask {
	final ApkDownloader owner;
	private final Timer timer;
	DownloadProgressTimerTask(ApkDownloader owner,Timer timer){
		this.owner  =owner;
		this.timer=timer;
	}
	@Override
	public void run() {
		// The message is still sent on the cancelling tick, so 100% is shown.
		if(owner.owner.progress==100)
			timer.cancel();
		owner.owner.handler.sendEmptyMessage(12);
	}


}
