/*
 * Minus button of the quantity dialog: lowers the adapter's shared quantity by one, never below
 * zero, and shows it as a double string, so 1.0 becomes "0.0" and stays "0.0" on further taps.
 */
package com.soltera.cart.adapter;

import android.view.View;
import android.widget.TextView;

/**
 *@Description: (减少购物车数量监听事件)
 *
 */
class CartDecreaseListener implements View.OnClickListener {
    final CartItemAdapter       adapter;
    private final TextView      numberView;

    CartDecreaseListener(CartItemAdapter adapter, TextView textView) {
        super();
        this.adapter = adapter;
        numberView = textView;
    }

    @Override
    public void onClick(View view) {
        adapter.quantity -= 1;
        if (adapter.quantity < 0)
            adapter.quantity = 0;
        numberView.setText(
                new StringBuilder(String.valueOf(adapter.quantity)).toString());
    }
}
