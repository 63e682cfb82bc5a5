/*
 * Runs after the two-second delay that FM_myAttention.loadMore sets. It requests the page in
 * pageNo, then switches the footer from its loading state back to the load-more button and label.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.widget.Button;
import android.widget.ProgressBar;

class AttentionLoadMoreRunnable implements Runnable {
	final FM_myAttention activity;

	AttentionLoadMoreRunnable(FM_myAttention activity) {
		this.activity = activity;
	}

	public void run() {
		activity.loadPage(activity.pageNo);
		activity.bottomProgress.setVisibility(ProgressBar.GONE);
		activity.bottomFlashButton.setVisibility(Button.VISIBLE);
		activity.bottomText.setText("加载更多");
	}
}
