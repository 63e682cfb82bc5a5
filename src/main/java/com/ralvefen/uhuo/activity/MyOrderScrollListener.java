/*
 * Scroll listener for the order list whose two callbacks are both empty, so attaching it changes
 * neither scrolling nor loading.
 */
package com.ralvefen.uhuo.activity;

import android.widget.AbsListView;

class MyOrderScrollListener implements AbsListView.OnScrollListener {

      public void onScroll(AbsListView abslistview, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      }

      public void onScrollStateChanged(AbsListView abslistview, int scrollState) {
      }

      MyOrderScrollListener(Assiment_myOrder activity) {
           this.activity = activity;
      }

      final Assiment_myOrder activity;
 }
