/*
 * Opens the seller adapter's quantity dialog for a tapped item count, passing its text, the seller
 * position, and adapter.totalText, which is the total view of the row getView bound last.
 */
package com.soltera.cart.adapter;

import android.view.View;
import android.widget.TextView;

/**
 *@Description: (数量点击事件)
 *
 */
class SellerQuantityClickListener implements View.OnClickListener {
    final ShopCarSellerAdapter  adapter;
    private final int           position;

    SellerQuantityClickListener(ShopCarSellerAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // 调用显示数量对话框
        adapter.showQuantityDialog(view, adapter.totalText, adapter.context,
                ((TextView) view).getText().toString(), position);
    }
}
