package com.ralvefen.uhuo.messagepublish.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchStateListener
  implements View.OnTouchListener
{
  final PM_Food_Specialty owner;

  TouchStateListener(PM_Food_Specialty owner)
  {
    this.owner = owner;
  }

  /**
   * Any action other than ACTION_DOWN and ACTION_MOVE resumes scrolling, not only ACTION_UP.
   */
  public boolean onTouch(View view, MotionEvent event)
  {
    // Pause auto-scrolling while the user touches or drags
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_MOVE:
      this.owner.scrollEnabled = false;
      break;
    case MotionEvent.ACTION_UP:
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
