/*
 * Keeps the guide screen's page indicators in step with the pager. When a page is selected, its
 * indicator gets the light drawable and every other indicator gets the dark one.
 */
package com.ralvefen.uhuo.activity;

import android.support.v4.view.ViewPager;

import com.ralvefen.uhuo.R;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

      GuidePageChangeListener(GuideActivity activity) {
           this.activity = activity;
      }

      /**
       * i must be a valid index into indicators.
       */
      public void onPageSelected(int i) {
           int j = 0;
           while (j < activity.indicators.length) {
                activity.indicators[i].setBackgroundResource(R.drawable.boot_loader_circle_img_light);
                // Skipping j equal to i leaves the selected indicator light.
                if (i != j) {
                     activity.indicators[j].setBackgroundResource(R.drawable.boot_loader_circle_img_dark);
                }
                j++;
           }
      }

      public void onPageScrolled(int i, float f, int j) {
      }

      public void onPageScrollStateChanged(int i) {
      }

      final GuideActivity activity;
 }
