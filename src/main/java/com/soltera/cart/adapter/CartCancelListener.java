/*
 * Negative button of the cart quantity dialog; cancelling closes the dialog without copying the
 * entered number anywhere, so the item's count stays unchanged.
 */
package com.soltera.cart.adapter;

import android.content.DialogInterface;

/**
 *@Description: (购物车修改商品数量对话框的取消按钮事件)
 *
 */
class CartCancelListener implements DialogInterface.OnClickListener {
    final CartItemAdapter       adapter;

    CartCancelListener(CartItemAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
