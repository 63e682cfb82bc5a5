/*
 * Closes the spinner popup when a touch is released outside the vertical band of the top-tags
 * layout.
 */
package com.ralvefen.uhuo.ui.tools;

import android.view.MotionEvent;
import android.view.View;

import com.ralvefen.uhuo.R;

class OutsideTouchListener implements View.OnTouchListener {
    final SpinnerPopupWindow popup;

    OutsideTouchListener(SpinnerPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int height = popup.contentView
                .findViewById(R.id.linearLayout_toptags).getTop();
        int tagHeight = popup.contentView
                .findViewById(R.id.linearLayout_toptags)
                .getLayoutParams().height;
        int y = (int) event.getY();
        // Only a release counts: with top 200 and height 300, a release at y 150 or 520 dismisses,
        // and one at 350 does not.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height || y > (height + tagHeight)) {
                popup.dismiss();
            }
        }
        // Every touch is consumed, inside or outside the band.
        return true;
    }
}
