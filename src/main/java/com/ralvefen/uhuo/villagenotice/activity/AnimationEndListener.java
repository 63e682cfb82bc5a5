/*
 * Hides the notice screen's delete button once an animation it is attached to finishes; start and
 * repeat events are ignored.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    final VN_VillageNotice_main noticeActivity;
    AnimationEndListener(VN_VillageNotice_main activity) {
        this.noticeActivity =activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the button stops taking layout space.
        noticeActivity.deleteButton.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
