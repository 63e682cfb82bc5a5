package com.ralvefen.uhuo.messagepublish.activity;

import android.view.View;

class RefreshClickListener
  implements View.OnClickListener
{
  final PM_Food_Specialty owner;

  RefreshClickListener(PM_Food_Specialty paramPM_Food_Specialty)
  {
    this.owner = paramPM_Food_Specialty;
  }

  /**
   * Setting loading routes paging to initialPage, restarted from page 1.
   */
  public void onClick(View paramView)
  {
    this.owner.loading = true;
    this.owner.initialPage = 1;
    this.owner.loadPage(this.owner.initialPage);
  }
}
