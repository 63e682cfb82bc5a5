/*
 * Opens the quantity dialog for a tapped count view, seeded with that view's current text, which
 * must parse as a double.
 */
package com.ralvefen.uhuo.grouppurchase.adapter;

import android.view.View;
import android.widget.TextView;

class InputClickListener implements View.OnClickListener {
    final ShopCarAdapter adapter;

    InputClickListener(ShopCarAdapter shopCarAdapter) {
        this.adapter = shopCarAdapter;
    }

    public void onClick(View view) {
        this.adapter.showNumberDialog(view, this.adapter.context, ((TextView) view).getText().toString());
    }
}
