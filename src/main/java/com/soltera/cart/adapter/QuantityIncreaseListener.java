/*
 * Raises the adapter's shared quantity by one and writes it to the given view. It acts on the same
 * adapter field as the decrease listener.
 */
package com.soltera.cart.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * 增加商品数量的按钮监听器类
 */
class QuantityIncreaseListener implements View.OnClickListener {
    final ShopCarSellerAdapter adapter;
    private final TextView quantityView;

    QuantityIncreaseListener(ShopCarSellerAdapter adapter, TextView quantityView) {
        this.adapter = adapter;
        this.quantityView = quantityView;
    }

    @Override
    public void onClick(View v) {
        // No upper clamp is applied here, unlike the decrease side's floor of 1.
        adapter.quantity++;
        quantityView.setText(new StringBuilder(String.valueOf(adapter.quantity)).toString());
    }
}
