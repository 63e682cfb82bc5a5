/*
 * Handles a tap on a list row's join image. It parses the item's end time and, if the group buy is
 * still open, starts the fly-to-cart animation and an AddToCartTask thread. Otherwise it shows a
 * "closed" toast. The network work runs on its own thread, and the fragment's handler reports the
 * outcome.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.groupBuyBean.GroupBuy;
import com.ralvefen.uhuo.util.AppConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 加入购物车按钮事件
 * 
 * 
 */
class JoinClickListener implements View.OnClickListener {
	final ProductListFragment fragment;
	private final int position;

	JoinClickListener(ProductListFragment productListFragment, int position) {
		fragment=productListFragment;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		// Starts as the current time, so if the end time cannot be parsed, isNotExpired compares
		// against a moment that has already passed and the item is treated as closed.
		Date flag = new Date();
		/* 判断当前日期是否过期 */
		String expired = ((GroupBuy) fragment.productAdapter.getItems().get(position)).getEnd_time();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			flag = sdf.parse(expired);
		} catch (ParseException e) {
			System.out.println(e.getMessage());
		}
		// The item counts as open only while the current time is strictly before the parsed end
		// time.
		if (ProductListFragment.isNotExpired(flag)) {
			// The badge is refreshed with the current count before the animation, which adds one
			// when it ends.
			fragment.badge.setText(AppConfig.retryCount+"");
			int[] start_location = new int[2];
			// Window coordinates of the tapped image give the start point of the flying image.
			v.getLocationInWindow(start_location);
			fragment.flyImage = new ImageView(fragment.context);
			fragment.flyImage.setImageResource(R.drawable.sign);
			fragment.flyToCart(fragment.flyImage, start_location);
			// 将购物车加入网络
			Thread thread = new Thread(new AddToCartTask(this, position));
			// Each tap starts a new thread, so repeated taps send repeated add requests.
			thread.start();
			
		} else {
			Toast.makeText(fragment.getActivity(), "团购已截止", Toast.LENGTH_SHORT).show();
		}

	}
}
