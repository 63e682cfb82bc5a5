/*
 * Plus button of the quantity dialog: raises the adapter's shared quantity by one with no upper
 * bound and shows it as a double string, so 2.0 becomes "3.0".
 */
package com.soltera.cart.adapter;

import android.view.View;
import android.widget.TextView;

/**
 *@Description: (增加购物车商品数量点击事件)
 *
 */
class CartIncreaseListener implements View.OnClickListener {
    final CartItemAdapter       adapter;
    private final TextView      numberView;

    CartIncreaseListener(CartItemAdapter adapter, TextView textView) {
        super();
        this.adapter = adapter;
        numberView = textView;
    }

    @Override
    public void onClick(View view) {
        adapter.quantity += 1;
        numberView.setText(
                new StringBuilder(String.valueOf(adapter.quantity)).toString());
    }

}
