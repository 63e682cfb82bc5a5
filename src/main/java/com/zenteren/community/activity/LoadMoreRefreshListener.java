package com.zenteren.community.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LoadMoreRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final CA_communityMain communityMain;

    LoadMoreRefreshListener(CA_communityMain communityMain) {
        this.communityMain = communityMain;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {}

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (communityMain.getPager().getCurrentPage() >= communityMain.getPager().getPageCount()) {
            communityMain.pullToRefresh.onRefreshComplete();
        } else {
            communityMain.getPager().doUpdate(false);
        }
    }

}
