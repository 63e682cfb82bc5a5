/*
 * Opens the quantity dialog for a tapped cart quantity view, seeding it with that view's text; the
 * text must parse as a double, such as "2".
 */
package com.soltera.cart.adapter;

import android.view.View;
import android.widget.TextView;

/**
 *@Description: (监听点击事件显示修改商品数量的对话框)
 *
 */
class CartInputClickListener implements View.OnClickListener {
    final CartItemAdapter       adapter;

    CartInputClickListener(CartItemAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // 调用数量输入显示对话框
        adapter.showQuantityDialog(view, adapter.context,
                ((TextView) view).getText().toString());
    }
}
