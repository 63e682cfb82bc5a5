/*
 * Minus button of the quantity dialog: lowers the adapter's shared number by one, floored at zero,
 * and shows it; from 0.0 it goes to -1.0, is reset to 0.0, and "0.0" is displayed.
 */
package com.ralvefen.uhuo.grouppurchase.adapter;

import android.view.View;
import android.widget.TextView;

class DecreaseClickListener implements View.OnClickListener {
    final ShopCarAdapter adapter;
    private final TextView textView;

    DecreaseClickListener(ShopCarAdapter shopCarAdapter, TextView textView2) {
        this.adapter = shopCarAdapter;
        this.textView = textView2;
    }

    public void onClick(View view) {
        ShopCarAdapter shopCarAdapter = this.adapter;
        shopCarAdapter.number -= 1.0d;
        if (this.adapter.number < 0.0d) {
            this.adapter.number = 0.0d;
        }
        this.textView.setText(new StringBuilder(String.valueOf(this.adapter.number)).toString());
    }
}
