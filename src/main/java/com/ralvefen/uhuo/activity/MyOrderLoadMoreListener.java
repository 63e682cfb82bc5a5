/*
 * On click, starts loading the next page of orders, unless page already equals pageCount, in which
 * case the click does nothing.
 */
package com.ralvefen.uhuo.activity;

import android.view.View;

class MyOrderLoadMoreListener implements View.OnClickListener {

      MyOrderLoadMoreListener(Assiment_myOrder activity) {
           this.activity = activity;
      }

      public void onClick(View view) {
           if (activity.page != activity.pageCount) {
                activity.setLoading(true);
                activity.loadMoreIfNeeded();
           }
      }

      final Assiment_myOrder activity;
 }
