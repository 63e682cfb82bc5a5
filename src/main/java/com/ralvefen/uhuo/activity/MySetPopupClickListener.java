/*
 * Opens a dropdown list of the activity's options under the clicked view. The popup is focusable
 * and has a transparent background, and item clicks in it go to the activity itself.
 */
package com.ralvefen.uhuo.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralvefen.uhuo.R;

class MySetPopupClickListener implements android.view.View.OnClickListener {

      MySetPopupClickListener(Assiment_mySet activity) {
           this.activity = activity;
      }

      public void onClick(View view) {
           // For a 300-pixel-wide, 40-pixel-tall anchor the popup is 300 by 200 pixels, because
           // the density term adds nothing.
           activity.popupWindow = new PopupWindow(view, view.getWidth() + (int) (0.0F * activity.getResources().getDisplayMetrics().density), 5 * view.getHeight());
           View view1 = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.u_popuwindow_list, null);
           activity.popupWindow.setContentView(view1);
           ListView listview = (ListView) view1.findViewById(R.id.popupwindow_rlist);
           // Each option is shown as one row inflated from view_list_item.
           ArrayAdapter arrayadapter = new ArrayAdapter(activity, R.layout.view_list_item, activity.options);
           listview.setAdapter(arrayadapter);
           listview.setOnItemClickListener(activity);
           ColorDrawable colordrawable = new ColorDrawable(0);
           activity.popupWindow.setBackgroundDrawable(colordrawable);
           activity.popupWindow.setFocusable(true);
           activity.popupWindow.showAsDropDown(view);
      }

      final Assiment_mySet activity;
 }
