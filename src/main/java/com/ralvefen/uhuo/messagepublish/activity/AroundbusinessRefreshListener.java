/*
 * Pull-to-refresh callbacks: pulling down does nothing, while pulling up loads the next page
 * unless the last page has already been loaded.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AroundbusinessRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final PM_Aroundbusiness activity;

    AroundbusinessRefreshListener(PM_Aroundbusiness act) {
        this.activity = act;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // At or past the page count, for example page 5 of 5, the indicator is stopped at once,
        // because no request will be sent to end it.
        if (activity.getPageBean().getCurrentPage() >= activity.getPageBean().getPageCount()) {
            activity.refreshView.onRefreshComplete();
        } else {
            activity.getPageBean().doUpdate(false);
        }
    }
}
