/*
 * Serves two callers. With a timer, a click reloads the QR code on the timer's activity.
 * Otherwise, a click restarts the owner's list from its first page in loading mode.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.view.View;

class RefreshClickListener
  implements View.OnClickListener
{
  final PM_Food_Specialty owner;
  final LockScreenCountDownTimer timer;

  RefreshClickListener(PM_Food_Specialty owner)
  {
    this.owner = owner;
    this.timer = null;
  }

  /**
   * This constructor leaves owner null, so onClick must take the timer branch.
   */
  RefreshClickListener(LockScreenCountDownTimer timer)
  {
    this.owner = null;
    this.timer = timer;
  }

  public void onClick(View view)
  {
    if (this.timer != null)
    {
      this.timer.activity.loadQrCode();
      return;
    }
    // loading is set before the load, so FoodSpecialtyHandler advances initialPage and
    // LoadMoreTask refreshes instead of paging.
    this.owner.loading = true;
    this.owner.initialPage = 1;
    this.owner.loadPage(this.owner.initialPage);
  }
}
