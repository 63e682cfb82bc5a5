package com.ralvefen.uhuo.grouppurchase.adapter;

import android.widget.CompoundButton;

/**
 * Records one row's checkbox state in checkedMap. Both branches store the row's item in
 * selectedMap, so only checkedMap tells checked from unchecked.
 */
class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ShopCarAdapter adapter;
    private final int position;

    CheckedChangeListener(ShopCarAdapter shopCarAdapter, int i) {
        this.adapter = shopCarAdapter;
        this.position = i;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            this.adapter.selectedMap.put(String.valueOf(this.position), this.adapter.items.get(this.position));
            this.adapter.checkedMap.put(Integer.valueOf(this.position), Boolean.valueOf(true));
            return;
        }
        this.adapter.selectedMap.put(String.valueOf(this.position), this.adapter.items.get(this.position));
        this.adapter.checkedMap.put(Integer.valueOf(this.position), Boolean.valueOf(false));
    }
}
