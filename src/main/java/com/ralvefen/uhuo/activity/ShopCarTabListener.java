/*
 * Switches the cart pager to the checked tab, treating checkedId as both a child index in
 * titleGroup and a page index; ids with no matching child are ignored.
 */
package com.ralvefen.uhuo.activity;

import android.widget.RadioGroup;

class ShopCarTabListener implements RadioGroup.OnCheckedChangeListener {

    final Assiment_shopCarFragment_main fragment;

    ShopCarTabListener(Assiment_shopCarFragment_main assiment_shopCarFragment_main) {
        fragment = assiment_shopCarFragment_main;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (fragment.titleGroup.getChildAt(checkedId) != null){
            fragment.viewPager.setCurrentItem(checkedId);
        }
    }
}
