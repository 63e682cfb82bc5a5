package com.ralvefen.uhuo.messagepublish.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchStateListener
  implements View.OnTouchListener
{
  final PM_Food_Specialty owner;

  TouchStateListener(PM_Food_Specialty paramPM_Food_Specialty)
  {
    this.owner = paramPM_Food_Specialty;
  }

  /**
   * 0 is ACTION_DOWN and 2 is ACTION_MOVE. 1 is ACTION_UP, and any other action resumes scrolling
   * too.
   */
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // Pause auto-scrolling while the user touches or drags
    switch (paramMotionEvent.getAction())
    {
    case 0:
    case 2:
      this.owner.scrollEnabled = false;
      break;
    case 1:
      this.owner.scrollEnabled = true;
      break;
    default:
      this.owner.scrollEnabled = true;
      break;
    }
    // Returning false leaves the touch unconsumed, so the pager still handles it.
    return false;
  }
}
