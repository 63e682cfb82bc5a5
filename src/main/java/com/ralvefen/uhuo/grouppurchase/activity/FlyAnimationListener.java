/*
 * Drives the visible part of the add-to-cart animation. The flying image is shown when the
 * animation starts and hidden when it ends. On end, the shared counter AppConfig.retryCount is
 * raised by one and written onto the fragment's cart badge.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.view.View;
import android.view.animation.Animation;

import com.ralvefen.uhuo.util.AppConfig;

class FlyAnimationListener implements Animation.AnimationListener {
	final ProductListFragment fragment;
	private final View anchorView;

	FlyAnimationListener(ProductListFragment productListFragment, View view) {
		fragment=productListFragment;
		anchorView=view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		anchorView.setVisibility(View.GONE);
		// The counter is static, so it is shared by every fragment instance and is not reset here.
		AppConfig.retryCount++;
		fragment.badge.setText(AppConfig.retryCount + "");
		// The badge is repositioned and shown again on every end, so the first add makes it
		// visible.
		fragment.badge.setBadgePosition(2);
		fragment.badge.show();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		anchorView.setVisibility(View.VISIBLE);
	}
}
