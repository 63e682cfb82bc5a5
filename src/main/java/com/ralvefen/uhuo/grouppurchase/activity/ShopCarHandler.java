/*
 * Applies the cart load result to ShopCarFragment on the UI thread. It closes the loading dialog
 * first. On success it replaces the fragment's list and refreshes the adapter; on failure it shows
 * a toast.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.ArrayList;

class ShopCarHandler extends Handler {

	final ShopCarFragment fragment;

	ShopCarHandler(ShopCarFragment shopCarFragment) {
		fragment = shopCarFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (fragment.loadingDialog != null) {
			fragment.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 1:
			// msg.obj is expected to be an ArrayList of cart entries when what is 1.
			fragment.cartItems = (ArrayList) msg.obj;

			// A null result leaves the adapter showing its previous list, even though cartItems is
			// now null.
			if (fragment.cartItems != null) {
				fragment.cartAdapter.setItems(fragment.cartItems);
				fragment.cartAdapter.notifyDataSetChanged();
			}
			break;
		case -2:
			Toast.makeText(fragment.context, "数据异常", Toast.LENGTH_SHORT).show();
			break;
		case -1:
			Toast.makeText(fragment.context, "连接异常", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
