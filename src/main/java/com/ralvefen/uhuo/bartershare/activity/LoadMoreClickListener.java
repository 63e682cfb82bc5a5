package com.ralvefen.uhuo.bartershare.activity;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    LoadMoreClickListener(MyResponseFragment fragment) {
        this.fragment = fragment;
    }
    final MyResponseFragment fragment;
    @Override
    public void onClick(View view) {
        // Clicks do nothing once currentPage passes totalPage. Otherwise the load starts after
        // showLoadingFooter's delay.
        if (this.fragment.currentPage <= this.fragment.totalPage) {
            this.fragment.showLoadingFooter();
        }
    }
}
