/*
 * Lowers the adapter's shared quantity field by one and shows the result in the given view.
 */
package com.soltera.cart.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * 减少商品数量的按钮监听器类
 */
class QuantityDecreaseListener implements View.OnClickListener {
    final ShopCarSellerAdapter adapter;
    private final TextView quantityView;

    QuantityDecreaseListener(ShopCarSellerAdapter adapter, TextView quantityView) {
        this.adapter = adapter;
        this.quantityView = quantityView;
    }

    @Override
    public void onClick(View v) {
        adapter.quantity--;
        // Clamps the value at 1, so a press while it shows 1 leaves it at 1 instead of reaching 0.
        if (adapter.quantity < 1) {
            adapter.quantity = 1;
        }
        quantityView.setText(new StringBuilder(String.valueOf(adapter.quantity)).toString());
    }
}
