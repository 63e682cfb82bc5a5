package com.soltera.cart.adapter;

import android.widget.CompoundButton;

/**
 * 记录所有的商家的商品数量的所选状态
 */
class SellerCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final ShopCarSellerAdapter adapter;

    SellerCheckChangeListener(ShopCarSellerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Checking selects every entry of cartAdapter, and unchecking clears them. The list is redrawn
     * either way.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton,
                                 boolean b) {
        if (b) {
            adapter.cartAdapter.checkAll();
        } else {
            adapter.cartAdapter.uncheckAll();
        }
        adapter.cartAdapter.notifyDataSetChanged();
    }

}
