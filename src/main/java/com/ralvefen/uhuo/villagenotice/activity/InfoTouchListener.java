/*
 * Records touch positions on the detail page and, on a tap while visible is set, flips the shared
 * initialLoad flag that InfoScrollListener also writes.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.view.MotionEvent;
import android.view.View;

class InfoTouchListener implements View.OnTouchListener{
    final VN_VillageNotice_Info infoActivity;

    InfoTouchListener(VN_VillageNotice_Info activity) {
        this.infoActivity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event overwrites the current position, so at ACTION_UP these fields hold the point
        // where the finger lifted.
        infoActivity.scrollX = (int)event.getX();
        infoActivity.scrollY = (int)event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                infoActivity.oldScrollX = (int)event.getX();
                infoActivity.oldScrollY = (int)event.getY();
                break;

            // Only one axis has to match, so pressing at (100, 200) and lifting at (100, 350)
            // still counts as a tap.
            case MotionEvent.ACTION_UP:
                //抬起位置与按下位置在某一方向上相同时切换状态
                if(infoActivity.scrollX ==infoActivity.oldScrollX ||infoActivity.scrollY ==infoActivity.oldScrollY){
                    if(infoActivity.visible){
                        if(infoActivity.initialLoad){
                            infoActivity.initialLoad =false;
                        }else{
                            infoActivity.initialLoad =true;
                        }
                    }
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view still scrolls and handles
        // clicks normally.
        return false;
    }
}
