/*
 * Loads the next page of MyPublishFragment's grid through the page bean when scrolling stops at
 * the last item.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.widget.AbsListView;

import com.ralvefen.uhuo.app.LoginCheckFragmentActivity;

class PublishScrollListener implements AbsListView.OnScrollListener {
    PublishScrollListener(MyPublishFragment fragment) {
        this.fragment = fragment;
    }
    final MyPublishFragment fragment;
    @Override
    public void onScroll(AbsListView view, int totalpage, int pageCount, int currentPage) {
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        // Requires the idle state, the last position visible, and a bean current page below its
        // page count. With a page count of 3, loads happen at current pages 1 and 2 but not at 3.
        if ((state == SCROLL_STATE_IDLE) && (view.getLastVisiblePosition() == view.getCount() - 1))
            if (((LoginCheckFragmentActivity) this.fragment.getActivity()).getPageBean().getCurrentPage() < ((LoginCheckFragmentActivity) this.fragment.getActivity()).getPageBean().getPageCount())
                ((LoginCheckFragmentActivity) this.fragment.getActivity()).getPageBean().doUpdate();
    }
}
