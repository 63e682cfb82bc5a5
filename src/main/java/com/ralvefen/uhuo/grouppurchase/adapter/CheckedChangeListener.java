package com.ralvefen.uhuo.grouppurchase.adapter;

import android.widget.CompoundButton;

/**
 * Records one row's checkbox state in checkedMap; a ticked row's item is in selectedMap, an
 * unticked one's is taken out.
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
        this.adapter.selectedMap.remove(String.valueOf(this.position));
        this.adapter.checkedMap.put(Integer.valueOf(this.position), Boolean.valueOf(false));
    }
}
