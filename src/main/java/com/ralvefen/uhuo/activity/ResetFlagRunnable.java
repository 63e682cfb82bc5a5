/*
 * Resets Assistant_UhuoMainActivity.backPressed to false when run; whoever schedules it decides
 * when the flag clears.
 */
package com.ralvefen.uhuo.activity;

class ResetFlagRunnable implements Runnable {
	final Assistant_UhuoMainActivity activity;
	ResetFlagRunnable(Assistant_UhuoMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.backPressed=false;
	}

}
