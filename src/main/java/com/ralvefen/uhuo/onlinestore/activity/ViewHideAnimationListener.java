/*
 * Keeps a view visible while an animation plays, and sets it to GONE when the animation ends. It
 * then sets the cart badge on the goods screen to position 2.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.view.View;
import android.view.animation.Animation;

class ViewHideAnimationListener implements Animation.AnimationListener {
	final AS_OnlineStore_goods goodsActivity;
	private final View view;

	ViewHideAnimationListener(AS_OnlineStore_goods goodsActivity, View view) {
		this.goodsActivity = goodsActivity;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
		goodsActivity.shopCarBadge.setBadgePosition(2);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Showing the view at the start makes it appear even if it was GONE before.
		view.setVisibility(View.VISIBLE);
	}
}
