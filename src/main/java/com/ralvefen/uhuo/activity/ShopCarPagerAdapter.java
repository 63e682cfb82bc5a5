package com.ralvefen.uhuo.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralvefen.uhuo.grouppurchase.activity.ShopCarFragment;

/**
 * 购物车界面的 ViewPager 子界面Adapter
 */
public class ShopCarPagerAdapter extends FragmentPagerAdapter {

    final Assiment_shopCarFragment_main fragment;
    private String[] titles;

    public ShopCarPagerAdapter(Assiment_shopCarFragment_main assiment_shopCarFragment_main, FragmentManager fm, String[] titles) {
        super(fm);
        fragment = assiment_shopCarFragment_main;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment1 = (Fragment) fragment.tabCache.get(position);
        if (fragment1 == null) {
            switch (position) {
                case 0: {
                    // 网店购物车 has no fragment here (the store cart is its own screen): an empty
                    // page, so that the pager can show the group cart beside it.
                    fragment1 = new Fragment();
                    fragment.tabCache.put(position, fragment1);
                    break;
                }
                case 1: {
                    fragment1 = new ShopCarFragment();
                    fragment.tabCache.put(position, fragment1);
                    break;
                }
                default:
                    break;
            }
        }
        return fragment1;
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
