/*
 * Supplies the two tab fragments to the ViewPager and caches them in the owner's cache. Index 0 is
 * the open list with groupAdapter, and index 1 is the history list with historyAdapter. The tab
 * count comes from the title array.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class PurchaseFragmentPagerAdapter extends FragmentPagerAdapter {
	final GP_Purchase_Fragmeng_main fragment;

	public PurchaseFragmentPagerAdapter(GP_Purchase_Fragmeng_main gp_Purchase_Fragmeng_main, FragmentManager fm,String[] titleArray) {
		super(fm);
		fragment=gp_Purchase_Fragmeng_main;
		this.titles = titleArray;
	}

	@Override
	public Fragment getItem(int index) {
		// A cached fragment is reused, so each index is built at most once per owner.
		Fragment fg = (Fragment) fragment.cache.get(index);
		// Fragments are built lazily, on the first request for each index.
		if (fg == null) {
			switch (index) {
			case 0:
				fg = new ProductListFragment(fragment.groupAdapter);
				fragment.cache.put(index, fg);
				break;
			case 1:
				fg = new GroupListFragment(fragment.historyAdapter);
				fragment.cache.put(index, fg);
				break;

			// Any index other than 0 or 1 returns null, so titleArray should hold at most two
			// titles.
			default:
				break;
			}
		}

		return fg;
	}

	/**
	 * Only its length is used, as the page count.
	 */
	private String[] titles;

	@Override
	public int getCount() {
		return titles.length;
	}

}
