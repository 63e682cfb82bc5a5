/*
 * Handles a tap on a goods row's cart icon. With no logged-in user it asks the store to show its
 * auth dialog; otherwise it flies a sign image from the icon's window position toward the cart and
 * queues the tapped Com for adding.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.view.View;
import android.widget.ImageView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.onlinestoreBean.Com;

class ShopCartClickListener implements View.OnClickListener {

	final GoodsAdapter adapter;

	ShopCartClickListener(GoodsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		if (!adapter.store.isLoggedIn()) {
			adapter.store.showAuthDialog();
		} else {
			// Position that GoodsAdapter.getView stored on the icon.
			int i = ((Integer) view.getTag()).intValue();
			int[] offset = new int[2];
			view.getLocationInWindow(offset);
			adapter.flyImage = new ImageView(adapter.context);
			adapter.flyImage.setImageResource(R.drawable.sign);
			adapter.store.animateToCart(adapter.flyImage, offset);
			GoodsAdapter adapter = this.adapter;
			Com com = (Com) this.adapter.goods.get(i);
			adapter.addToCart(com);
		}
	}
}
