/*
 * Runs on the fragment's handler two seconds after showLoadingFooter: it requests currentPage,
 * then puts the footer back to its idle button state while that request runs.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.view.View;

class RetryLoadRunnable implements Runnable {
    RetryLoadRunnable(MyResponseFragment fragment) {
        this.fragment = fragment;
    }
    final MyResponseFragment fragment;
    @Override
    public void run() {
        this.fragment.loadPage(this.fragment.currentPage);

        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.loadMoreButton.setVisibility(View.VISIBLE);
        this.fragment.loadMoreText.setText("加载更多");
    }
}
