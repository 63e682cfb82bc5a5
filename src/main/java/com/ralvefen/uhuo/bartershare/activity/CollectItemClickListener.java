/*
 * Opens BS_bartershare_info for a tapped collected issue, passing its thing id as the thing_id
 * extra.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralvefen.uhuo.bean.thingbean.Issue;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
	final CollectFragment fragment;

	CollectItemClickListener(final CollectFragment thiz) {
		this.fragment = thiz;
	}

	@Override
	public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent(fragment.getActivity(),
				BS_bartershare_info.class);
		// The grid position indexes the adapter's list, so that list must keep the order the grid
		// shows.
		intent.putExtra("thing_id",
				((Issue) fragment.adapter.getIssues().get(arg2))
						.getIssue_thing_id());
		fragment.startActivity(intent);
	}
}
