/*
 * Drives the fly-to-cart animation view, which is visible while the animation runs and hidden when
 * it ends.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.view.View;
import android.view.animation.Animation;

import com.ralvefen.uhuo.util.AppConfig;

class BadgeAnimationListener implements Animation.AnimationListener {
	final AS_OnlineStore_goodsInfo activity;
	private final View animatedView;


	BadgeAnimationListener(AS_OnlineStore_goodsInfo activity, View animatedView) {
		this.activity = activity;
		this.animatedView = animatedView;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		animatedView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		animatedView.setVisibility(View.GONE);
		// The shared AppConfig.retryCount serves as the cart count: each finished animation adds
		// one and writes the new value onto the activity's badge.
		AppConfig.retryCount++;
		activity.shopCarBadge.setText(AppConfig.retryCount+"");
		activity.shopCarBadge.setBadgePosition(2);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
