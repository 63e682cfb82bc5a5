/*
 * Shows a view while an animation runs and hides it when the animation ends. At the end it also
 * adds one to the shared AppConfig.retryCount counter and shows the new value on the activity's
 * badge view.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.view.View;
import android.view.animation.Animation;

import com.ralvefen.uhuo.util.AppConfig;

class CartBadgeAnimationListener implements Animation.AnimationListener {
    final GP_purchase_info activity;
    private final View view;

    CartBadgeAnimationListener(GP_purchase_info activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.GONE);
        // The counter is a static field, so every finished animation from any listener instance
        // adds to it. The badge shows it as decimal text, e.g. 3 becomes "3".
        AppConfig.retryCount++;
        this.activity.badgeView.setText(new StringBuilder(String.valueOf(AppConfig.retryCount)).toString());
        this.activity.badgeView.setBadgePosition(2);
        this.activity.badgeView.show();
    }
}
