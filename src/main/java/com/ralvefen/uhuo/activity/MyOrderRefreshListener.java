package com.ralvefen.uhuo.activity;

import com.ralvefen.uhuo.ui.pullrefresh.PullRefreshListener;
import com.ralvefen.uhuo.ui.pullrefresh.PullToRefreshBase;

class MyOrderRefreshListener implements PullRefreshListener {

      MyOrderRefreshListener(Assiment_myOrder activity) {
           this.activity = activity;
      }

      public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
           // Resets paging so the next request asks for page 0. The reply then overwrites
           // pageCount.
           activity.page = 0;
           activity.pageCount = 1;
           activity.loadMoreIfNeeded();
      }

      public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
      }

      final Assiment_myOrder activity;
 }
