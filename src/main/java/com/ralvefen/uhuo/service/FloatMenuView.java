/*
 * Inflates the bubble's menu into this layout and records the menu's declared size in static
 * fields for whoever places the window. It turns the buttons toward the docked side. Each of the
 * seven buttons gets its own listener, built from this view and the context.
 */
package com.ralvefen.uhuo.service;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ralvefen.uhuo.R;

/**
 * 大悬浮窗：泡泡的菜单。
 */
public class FloatMenuView extends LinearLayout {

	/**
	 * Static so the manager can size the window after construction, like the small window.
	 */
	public static int viewWidth;
	public static int viewHeight;

	public FloatMenuView(Context context, boolean isDockedRight) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.float_window_menu, this);
		LinearLayout menu = (LinearLayout) findViewById(R.id.menu_window_layout);
		// Read from the layout params, so these are the sizes the layout declares, not measured
		// ones. Each new menu overwrites them for every reader.
		viewWidth = menu.getLayoutParams().width;
		viewHeight = menu.getLayoutParams().height;
		// 按钮靠向泡泡停靠的一侧。
		menu.setGravity(isDockedRight ? Gravity.RIGHT : Gravity.LEFT);
		findViewById(R.id.float_menu_notice).setOnClickListener(new OpenNoticeListener(this, context));
		findViewById(R.id.float_menu_cart).setOnClickListener(new OpenShopCartListener(this, context));
		findViewById(R.id.float_menu_feedback).setOnClickListener(new OpenFeedbackListener(this, context));
		findViewById(R.id.float_menu_soon1).setOnClickListener(new ComingSoonListener(this, context));
		findViewById(R.id.float_menu_soon2).setOnClickListener(new ComingSoonHintListener(this, context));
		findViewById(R.id.float_menu_soon3).setOnClickListener(new ComingSoonToastListener(this, context));
		findViewById(R.id.float_menu_close).setOnClickListener(new CloseFloatWindowsListener(this, context));
	}
}
