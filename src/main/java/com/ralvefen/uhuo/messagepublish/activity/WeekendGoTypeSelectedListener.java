/*
 * Spinner listener that reloads the list for a chosen type. pendingFlag is set at the end of every
 * call, so the first call only arms the listener.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;

class WeekendGoTypeSelectedListener implements AdapterView.OnItemSelectedListener {
	private final PM_WeekendGo activity;
	
	WeekendGoTypeSelectedListener(PM_WeekendGo activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1,
			int arg2, long arg3) {
		// While pendingFlag is false, the selection is ignored; hasMoreData then tells the handler
		// to replace the list.
		if (activity.pendingFlag) {
			activity.hasMoreData = true;
			if (((TypeInfo) activity.spinnerAdapter.getItems().get(arg2)).getType_name().equals("全部")) {
				// pendingRefresh stops WeekendGoHandler from adding the type list again on this
				// full reload; other types go to searchByKeyword with their type_id.
				activity.pendingRefresh = true;
				activity.loadPage(1);
			}
			else {
				activity.searchKeyword = ((TypeInfo) activity.spinnerAdapter.getItems().get(arg2)).getType_id();
				activity.searchByKeyword(((TypeInfo) activity.spinnerAdapter.getItems().get(arg2)).getType_id());
			}
		}
		activity.pendingFlag = true;
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
}
