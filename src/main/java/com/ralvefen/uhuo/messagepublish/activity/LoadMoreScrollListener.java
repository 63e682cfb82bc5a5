/*
 * Triggers loading of the next page when the list stops scrolling with its last item visible.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.widget.AbsListView;

class LoadMoreScrollListener
  implements AbsListView.OnScrollListener
{
  final PM_Food_Specialty owner;

  LoadMoreScrollListener(PM_Food_Specialty owner)
  {
    this.owner = owner;
  }

  /**
   * Intentionally empty; all the work happens when the scroll state changes.
   */
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
  }

  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    // Load the next page once scrolling stops at the last item
    if ((scrollState == SCROLL_STATE_IDLE) && (view.getLastVisiblePosition() == -1 + view.getCount()) && (this.owner.pageIndex <= this.owner.pageSize))
    {
      if (this.owner.pageIndex == this.owner.pageSize)
        this.owner.pageIndex = this.owner.pageSize;
      // touchActive is set once paging has ended, and while it is set no refresh is scheduled.
      // Also, when pageIndex is above pageSize (for example 4 against 3), the outer check already
      // fails.
      if (!this.owner.touchActive)
        this.owner.scheduleRefresh();
    }
  }
}
