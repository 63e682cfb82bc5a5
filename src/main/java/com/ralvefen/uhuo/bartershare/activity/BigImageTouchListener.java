/*
 * Turns touches on the shown ImageView into panning and pinch-zoom by editing state that lives on
 * the Bigimage activity: matrix, savedMatrix, startPoint, midPoint, oldDist and mode. A first
 * finger saves the matrix and enters mode 1 (pan). A second finger far enough away enters mode 2
 * (zoom). Each move rebuilds matrix from savedMatrix, so offsets and scales are measured from the
 * gesture's start and do not compound.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class BigImageTouchListener implements View.OnTouchListener {
    BigImageTouchListener(Bigimage activity) {
        this.activity = activity;
    }
    final Bigimage activity;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // Masking with 0xFF drops the pointer index, so a second finger reads as 5
        // (ACTION_POINTER_DOWN) and its lift as 6 (ACTION_POINTER_UP).
        switch (event.getAction() & 0xFF) {
            case 5:
                this.activity.oldDist = this.activity.spacing(event);
                // Fingers 10 pixels apart or closer would make the scale ratio jumpy, so zoom mode
                // starts only beyond that spacing.
                if (this.activity.oldDist > 10.0F) {
                    this.activity.savedMatrix.set(this.activity.matrix);
                    this.activity.calculateMidPoint(this.activity.midPoint, event);
                    this.activity.mode = 2;
                }
                break;
            case 0:
                this.activity.savedMatrix.set(this.activity.matrix);
                this.activity.startPoint.set(event.getX(), event.getY());
                this.activity.mode = 1;
                break;
            case 2:
                if (this.activity.mode == 1) {
                    this.activity.matrix.set(this.activity.savedMatrix);
                    this.activity.matrix.postTranslate(event.getX() - this.activity.startPoint.x,
                            event.getY() - this.activity.startPoint.y);
                } else if (this.activity.mode == 2) {
                    float distance = this.activity.spacing(event);
                    if (distance > 10.0F) {
                        this.activity.matrix.set(this.activity.savedMatrix);
                        // The scale is relative to the spacing when the second finger landed:
                        // fingers going from 100 to 150 apart give 1.5, applied around the saved
                        // midpoint.
                        float scale = distance / this.activity.oldDist;
                        this.activity.matrix.postScale(scale, scale, this.activity.midPoint.x,
                                this.activity.midPoint.y);
                    }
                }
                break;
            // Mode 0 makes later moves do nothing until a new finger goes down.
            case 6:
                this.activity.mode = 0;
                break;
            case 1:
                this.activity.mode = 0;
        }
        view.setImageMatrix(this.activity.matrix);
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }
}
