/*
 * Serves the guide activity's prebuilt page views to a ViewPager through the View-based
 * PagerAdapter callbacks. instantiateItem adds the view at that position to the pager and returns
 * the view itself as the key. destroyItem removes it again, and the count is the size of the
 * activity's page list. Page state is neither saved nor restored.
 */
package com.ralvefen.uhuo.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvefen.uhuo.R;

class GuidePagerAdapter extends PagerAdapter {

      GuidePagerAdapter(GuideActivity activity) {
           this.activity = activity;
      }

      public int getItemPosition(Object obj) {
           return super.getItemPosition(obj);
      }

      public Parcelable saveState() {
           return null;
      }

      public Object instantiateItem(View view, int position) {
           ((ViewPager) view).addView(activity.pages.get(position));
           // the last guide page carries the button that leaves the guide
           if (position == 4) {
                ((LinearLayout) view.findViewById(R.id.load_end)).setOnClickListener(activity.clickListener);
           }
           return activity.pages.get(position);
      }

      public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
      }

      public void startUpdate(View view) {
      }

      public void destroyItem(View view, int position, Object obj) {
           ((ViewPager) view).removeView(activity.pages.get(position));
      }

      public boolean isViewFromObject(View view, Object obj) {
           // The key that instantiateItem returns is the page view itself, so an identity check
           // matches each page to its key.
           return view == obj;
      }

      public int getCount() {
           return activity.pages.size();
      }

      public void finishUpdate(View view) {
      }

      final GuideActivity activity;
 }
