/*
 * Opens AS_OnlieStore_ShopCar from the floating menu. The new-task flag allows starting from a
 * non-activity context. Clear-top plus single-top reuses any running instance and clears
 * activities above it, so repeated taps do not stack copies.
 */
package com.ralvefen.uhuo.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvefen.uhuo.onlinestore.activity.AS_OnlieStore_ShopCar;

/**
 * 悬浮菜单中打开购物车的按钮监听器。
 */
class OpenShopCartListener implements View.OnClickListener {

	final FloatMenuView floatView;
	private final Context context;
	OpenShopCartListener(FloatMenuView floatView, Context context) {
		this.floatView = floatView;
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(context, AS_OnlieStore_ShopCar.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}
}
