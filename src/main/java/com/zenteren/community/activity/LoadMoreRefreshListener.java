/*
 * Pull handler for the community scroll view. Pulling down does nothing. Pulling up ends the
 * refresh indicator when the last page is already loaded, or asks the page bean for more
 * otherwise.
 */
package com.zenteren.community.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LoadMoreRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final CA_communityMain communityMain;

    LoadMoreRefreshListener(CA_communityMain communityMain) {
        this.communityMain = communityMain;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {}

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // With currentPage 3 and pageCount 3 the indicator is closed at once; at page 2,
        // doUpdate(false) runs instead.
        if (communityMain.getPageBean().getCurrentPage() >= communityMain.getPageBean().getPageCount()) {
            communityMain.pullToRefresh.onRefreshComplete();
        } else {
            communityMain.getPageBean().doUpdate(false);
        }
    }

}
