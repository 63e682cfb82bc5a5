/*
 * Dismisses the dialog when its cancel button is pressed and leaves the cart unchanged. The
 * adapter reference is kept but never read.
 */
package com.soltera.cart.adapter;

import android.content.DialogInterface;

/**
 * 对话框取消按钮的点击事件监听器类
 */
class DialogCancelListener implements DialogInterface.OnClickListener {

    final ShopCarSellerAdapter adapter;

    DialogCancelListener(ShopCarSellerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
