/*
 * Plus button of the quantity dialog: adds one to the adapter's shared number with no upper bound
 * and shows it through String.valueOf, so 2.0 becomes "3.0".
 */
package com.ralvefen.uhuo.grouppurchase.adapter;

import android.view.View;
import android.widget.TextView;

class IncreaseClickListener implements View.OnClickListener {
    final ShopCarAdapter adapter;
    private final TextView textView;

    IncreaseClickListener(ShopCarAdapter shopCarAdapter, TextView textView2) {
        this.adapter = shopCarAdapter;
        this.textView = textView2;
    }

    public void onClick(View view) {
        ShopCarAdapter shopCarAdapter = this.adapter;
        shopCarAdapter.number += 1.0d;
        this.textView.setText(new StringBuilder(String.valueOf(this.adapter.number)).toString());
    }
}
