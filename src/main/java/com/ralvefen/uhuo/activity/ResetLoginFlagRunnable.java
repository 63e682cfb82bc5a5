/*
 * Resets the login screen's backPressed flag to false when run; the caller chooses when by
 * scheduling it.
 */
package com.ralvefen.uhuo.activity;

class ResetLoginFlagRunnable implements Runnable {
	final Assistant_login activity;
	ResetLoginFlagRunnable(Assistant_login activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.backPressed=false;
	}
}
