/*
 * Click listener that reads the owner's pageIndex and pageSize and changes no state.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.view.View;

class NextPageClickListener
  implements View.OnClickListener
{
  final PM_Food_Specialty owner;

  NextPageClickListener(PM_Food_Specialty owner)
  {
    this.owner = owner;
  }

  public void onClick(View view)
  {
    if (this.owner.pageIndex >= this.owner.pageSize)
    {
    }
  }
}
