/*
 * Starts a delayed load-more on MyResponseFragment when the list stops scrolling with its last
 * row, the footer, in view.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    LoadMoreScrollListener(MyResponseFragment fragment) {
        this.fragment = fragment;
    }
    final MyResponseFragment fragment;
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads are checked only once scrolling is idle. getCount() includes the footer, so the
        // last visible position must be the footer itself. currentPage past totalPage means paging
        // is over.
        if ((scrollState == SCROLL_STATE_IDLE) && (view.getLastVisiblePosition() == view.getCount() - 1) && (this.fragment.currentPage <= this.fragment.totalPage)) {
            if (this.fragment.currentPage == this.fragment.totalPage) {
                this.fragment.currentPage = this.fragment.totalPage;
            }
            // noMoreData, set by ResponseHandler, blocks loads here even while currentPage is
            // still within totalPage.
            if (!this.fragment.noMoreData) {
                this.fragment.showLoadingFooter();
            }
        }
    }
}
