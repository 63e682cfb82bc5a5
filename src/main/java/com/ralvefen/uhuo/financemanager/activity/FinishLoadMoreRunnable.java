/*
 * Finishes a footer load for FM_financeManagerInfo. It calls loadPosts with the current
 * refreshMode, then swaps the footer's progress bar back to the load-more button and label.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.widget.Button;
import android.widget.ProgressBar;

class FinishLoadMoreRunnable implements Runnable {
	final FM_financeManagerInfo activity;

	FinishLoadMoreRunnable(FM_financeManagerInfo activity) {
		this.activity = activity;
	}

	public void run() {
		activity.loadPosts(activity.refreshMode);
		activity.bottomProgress.setVisibility(ProgressBar.GONE);
		activity.bottomFlashButton.setVisibility(Button.VISIBLE);
		activity.bottomText.setText("加载更多");
	}
}
