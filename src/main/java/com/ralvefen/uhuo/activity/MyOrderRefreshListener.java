package com.ralvefen.uhuo.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyOrderRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

      MyOrderRefreshListener(Assiment_myOrder activity) {
           this.activity = activity;
      }

      public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
           // Resets paging and the list so the next request asks for page 0. The reply then
           // overwrites pageCount.
           activity.page = 0;
           activity.items.clear();
           activity.pageCount = 1;
           activity.loadMoreIfNeeded();
      }

      public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
      }

      final Assiment_myOrder activity;
 }
