package com.ralvefen.uhuo.activity;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvefen.uhuo.R;

/**
 * Serves the guide pages held in the activity's pages list to the pager.
 */
class GuidePagerAdapter extends android.support.v4.view.x {

      GuidePagerAdapter(GuideActivity activity) {
           this.activity = activity;
      }

      public int a(Object obj) {
           return super.a(obj);
      }

      public Parcelable a() {
           return null;
      }

      /**
       * The page is attached before the lookup below because findViewById searches the container's
       * attached children. The listener is set only if index 4 is reached, so the pages list needs
       * at least five entries.
       */
      public Object a(View view, int position) {
           ((ViewPager) view).addView(activity.pages.get(position));
           // the last guide page carries the button that leaves the guide
           if (position == 4) {
                ((LinearLayout) view.findViewById(R.id.load_end)).setOnClickListener(activity.clickListener);
           }
           return activity.pages.get(position);
      }

      public void a(Parcelable parcelable, ClassLoader classLoader) {
      }

      public void a(View view) {
      }

      public void a(View view, int position, Object obj) {
           ((ViewPager) view).removeView(activity.pages.get(position));
      }

      /**
       * Each page view is returned as its own key, so comparing by identity is enough.
       */
      public boolean a(View view, Object obj) {
           return view == obj;
      }

      public int b() {
           return activity.pages.size();
      }

      public void b(View view) {
      }

      final GuideActivity activity;
 }
