/*
 * Dismisses the quantity dialog without writing anything back, so the row's count text and its
 * item's groupcount stay as they were.
 */
package com.ralvefen.uhuo.grouppurchase.adapter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final ShopCarAdapter adapter;

    CancelClickListener(ShopCarAdapter shopCarAdapter) {
        this.adapter = shopCarAdapter;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
