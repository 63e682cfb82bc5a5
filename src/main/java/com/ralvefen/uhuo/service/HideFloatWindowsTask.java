/*
 * Posted to the service handler when another activity is on top; removes the small window, then
 * the menu window, each only if shown.
 */
package com.ralvefen.uhuo.service;

class HideFloatWindowsTask implements Runnable {

	final FloatWindowCheckTask timerTask;
	HideFloatWindowsTask(FloatWindowCheckTask timerTask) {
		this.timerTask = timerTask;
	}

	@Override
	public void run() {
		FloatWindowManager.removeSmallWindow(timerTask.service.getApplicationContext());
		FloatWindowManager.removeMenuWindow(timerTask.service.getApplicationContext());
	}
}
