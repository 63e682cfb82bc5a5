package com.ralvefen.uhuo.grouppurchase.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.n;
import android.support.v4.app.t;

public class PurchaseFragmentPagerAdapter extends t {
	final GP_Purchase_Fragmeng_main fragment;

	public PurchaseFragmentPagerAdapter(GP_Purchase_Fragmeng_main gp_Purchase_Fragmeng_main, n fm,String[] titleArray) {
		super(fm);
		fragment=gp_Purchase_Fragmeng_main;
		this.titles = titleArray;
	}

	@Override
	public Fragment a(int index) {
		// Fragments are cached by index, so every call returns the same instance and the shared
		// adapter it holds.
		Fragment fg = (Fragment) fragment.cache.get(index);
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

			// Any index other than 0 or 1 returns null and caches nothing.
			default:
				break;
			}
		}

		return fg;
	}

	private String[] titles;

	@Override
	public int b() {
		// The page count is the title count, but only indexes 0 and 1 build a fragment.
		return titles.length;
	}

}
