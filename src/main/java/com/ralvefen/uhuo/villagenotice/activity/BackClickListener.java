/*
 * Click listener that passes a view click to the notice activity's onBackPressed, so an on-screen
 * back button behaves like the system back key.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener{
    final VN_VillageNotice_main noticeActivity;
    BackClickListener(VN_VillageNotice_main activity){
        this.noticeActivity =activity;
    }

    @Override
    public void onClick(View v) {
        noticeActivity.onBackPressed();
    }
}
