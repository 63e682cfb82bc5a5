/*
 * Supplies FM_myQuestion's pages, one per title. Position 0 is a WaitingFragment and position 1 an
 * AnsweredFragment, each created on first request and cached in the activity's fragments map.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class QuestionPagerAdapter extends FragmentPagerAdapter {

	final FM_myQuestion activity;
	private String[] titles;

	public QuestionPagerAdapter(FM_myQuestion activity, FragmentManager fm, String[] titles) {
		super(fm);
		this.activity = activity;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Fragment getItem(int position) {
		// The lookup is keyed by the boxed position, and any position other than 0 or 1 returns
		// null.
		Fragment fragment = (Fragment) activity.fragments.get(position);
		if (fragment == null) {
			switch (position) {
			case 0:
				fragment = new WaitingFragment();
				activity.fragments.put(position, fragment);
				break;
			case 1:
				fragment = new AnsweredFragment();
				activity.fragments.put(position, fragment);
				break;
			}
		}
		return fragment;
	}
}
