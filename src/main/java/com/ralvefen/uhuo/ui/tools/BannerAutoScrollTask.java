/*
 * A timer task that, on each tick, moves to the owner's UI thread to advance the banner.
 */
package com.ralvefen.uhuo.ui.tools;

import java.util.TimerTask;

class BannerAutoScrollTask extends TimerTask {
	final ADVImgScroll owner;
	BannerAutoScrollTask(ADVImgScroll owner){
		this.owner = owner;
	}
	public void run() {
		owner.activity.runOnUiThread(new PageAdvanceTask(this));
	}
}
