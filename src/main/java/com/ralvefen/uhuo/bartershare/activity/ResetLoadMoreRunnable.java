package com.ralvefen.uhuo.bartershare.activity;

import android.view.View;

/**
 * Reloads the comments from the activity's firstPage, then puts the footer back to its idle
 * text with progress and button hidden.
 */
class ResetLoadMoreRunnable implements Runnable {
    ResetLoadMoreRunnable(BS_bartershare_info activity) {
        this.activity = activity;
    }
    final BS_bartershare_info activity;
    @Override
    public void run() {
        this.activity.loadData(this.activity.firstPage);
        this.activity.bottomProgress.setVisibility(View.GONE);
        this.activity.bottomButton.setVisibility(View.GONE);
        this.activity.bottomText.setText("加载更多");
    }
}
