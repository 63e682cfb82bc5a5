/*
 * Supplies the four tab fragments of the main barter screen to a ViewPager, with the page count
 * taken from the titles array. All four fragments are built once in the constructor. Each one is
 * stored in the activity's shared fragments cache the first time its position is requested, so the
 * activity and the adapter work with the same instances.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class BartershareFragmentAdapter extends FragmentPagerAdapter {
	private String[] titles;

	final BS_bartershare_main activity;

	AllPublishFragment firstTab;

	MyPublishFragment secondTab;

	CollectFragment thirdTab;

	MyResponseFragment fourthTab;

	public BartershareFragmentAdapter(BS_bartershare_main activity,
			FragmentManager fm, String[] titles) {
		super(fm);
		this.activity = activity;
		this.titles = titles;
		firstTab = new AllPublishFragment();
		secondTab = new MyPublishFragment();
		thirdTab = new CollectFragment();
		fourthTab = new MyResponseFragment();
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Fragment getItem(int position) {
		// The activity's cache is checked first, and only an empty slot falls through to the
		// switch. The switch stores the prebuilt fragment so later calls reuse it. A position
		// outside 0 to 3 with no cached entry returns null.
		Fragment fragment = (Fragment) activity.fragments.get(position);
		if (fragment == null) {
			switch (position) {
			case 0:
				fragment = firstTab;
				activity.fragments.put(position, firstTab);
				break;
			case 1:
				fragment = secondTab;
				activity.fragments.put(position, secondTab);
				break;
			case 2:
				fragment = thirdTab;
				activity.fragments.put(position, thirdTab);
				break;
			case 3:
				fragment = fourthTab;
				activity.fragments.put(position, fourthTab);
				break;
			default:
				break;
			}
		}
		return fragment;
	}
}
