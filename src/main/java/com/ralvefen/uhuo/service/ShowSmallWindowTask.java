/*
 * Posted to the service handler when the main activity is on top; shows the small window, which
 * does nothing if one already exists.
 */
package com.ralvefen.uhuo.service;

class ShowSmallWindowTask implements Runnable {

	final FloatWindowCheckTask timerTask;
	ShowSmallWindowTask(FloatWindowCheckTask timerTask) {
		this.timerTask = timerTask;
	}

	@Override
	public void run() {
		FloatWindowManager.showSmallWindow(timerTask.service.getApplicationContext());
	}
}
