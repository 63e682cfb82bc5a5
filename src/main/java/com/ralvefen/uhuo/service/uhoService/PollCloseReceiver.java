package com.ralvefen.uhuo.service.uhoService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives com.ralvefen.uhuo.UhoPollHandler.Close (sent after a forced logout) and stops the
 * message service.
 */
class PollCloseReceiver extends BroadcastReceiver {

	final UhoService service;

	PollCloseReceiver(UhoService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		service.stopSelf();
	}
}
