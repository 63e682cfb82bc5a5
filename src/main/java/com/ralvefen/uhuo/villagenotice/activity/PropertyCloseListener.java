/*
 * Click listener that finishes the property page activity, closing it and returning to the
 * previous screen.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.view.View;

class PropertyCloseListener implements View.OnClickListener{
    final VN_villageNotice_Property propertyActivity;

    PropertyCloseListener(VN_villageNotice_Property activity) {
        this.propertyActivity = activity;
    }

    @Override
    public void onClick(View v) {
        //关闭当前页面
        propertyActivity.finish();
    }
}
