/*
 * Shows the outcome of an add-to-cart request as a toast on the UI thread.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class JoinResultHandler extends Handler {
	final ProductListFragment fragment;

	JoinResultHandler(ProductListFragment productListFragment) {
		fragment = productListFragment;
	}

	/**
	 * Code 1 means the item was added, -1 means the add failed, and -2 means a data error; any
	 * other code is ignored.
	 */
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Toast.makeText(fragment.context, "加入成功", Toast.LENGTH_SHORT).show();
			break;
		case -2:
			Toast.makeText(fragment.context, "数据异常", Toast.LENGTH_SHORT).show();
			break;
		case -1:
			Toast.makeText(fragment.context, "加入失败", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
