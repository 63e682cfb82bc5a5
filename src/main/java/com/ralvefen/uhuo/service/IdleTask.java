/*
 * A posted task whose run does nothing; it only keeps the check task it was given.
 */
package com.ralvefen.uhuo.service;

class IdleTask implements Runnable {

	final FloatWindowCheckTask timerTask;
	IdleTask(FloatWindowCheckTask timerTask) {
		this.timerTask = timerTask;
	}

	@Override
	public void run() {
		// 无需任何操作。
	}
}
