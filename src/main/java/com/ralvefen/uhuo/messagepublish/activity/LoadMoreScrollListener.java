package com.ralvefen.uhuo.messagepublish.activity;

import android.widget.AbsListView;

class LoadMoreScrollListener
  implements AbsListView.OnScrollListener
{
  final PM_Food_Specialty owner;

  LoadMoreScrollListener(PM_Food_Specialty paramPM_Food_Specialty)
  {
    this.owner = paramPM_Food_Specialty;
  }

  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    // Load the next page once scrolling stops at the last item
    if ((paramInt == 0) && (paramAbsListView.getLastVisiblePosition() == -1 + paramAbsListView.getCount()) && (this.owner.pageIndex <= this.owner.pageSize))
    {
      if (this.owner.pageIndex == this.owner.pageSize)
        this.owner.pageIndex = this.owner.pageSize;
      // touchActive is set once the last page has loaded, which stops further requests.
      if (!this.owner.touchActive)
        this.owner.scheduleRefresh();
    }
  }
}
