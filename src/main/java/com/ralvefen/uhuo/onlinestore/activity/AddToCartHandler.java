package com.ralvefen.uhuo.onlinestore.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.util.AppConfig;

/**
 * Shows the outcome of an add-to-cart request: -1 is a connection error, 1 is success, and other
 * codes are ignored.
 */
class AddToCartHandler extends Handler {

	final GoodsAdapter adapter;

	AddToCartHandler(GoodsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case -1:
			Toast.makeText(this.adapter.context, "连接异常", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			// The badge shows the static counter after the increment, so the count carries across
			// adapter instances.
			AppConfig.retryCount++;
			this.adapter.store.shopCarBadge.setText(""
					+ AppConfig.retryCount);
			Toast.makeText(this.adapter.context, "加入成功 ! 请到购物车中选择设置购买数量 !", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
