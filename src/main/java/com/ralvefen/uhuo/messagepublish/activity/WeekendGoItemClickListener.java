/*
 * Opens PM_WeekendInfo for a tapped list row, passing the adapter's item at that position as the
 * publishmessage extra.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class WeekendGoItemClickListener implements AdapterView.OnItemClickListener {
	private final PM_WeekendGo activity;
	
	WeekendGoItemClickListener(PM_WeekendGo activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1,
			int position, long arg3) {
		Intent intent = new Intent(activity, PM_WeekendInfo.class);
		// The row item must implement Serializable, or the cast throws.
		intent.putExtra("publishmessage", (Serializable) activity.listAdapter.getItems().get(position));
		activity.startActivity(intent);
	}
}
