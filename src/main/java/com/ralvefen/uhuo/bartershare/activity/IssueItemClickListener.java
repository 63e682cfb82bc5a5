/*
 * Opens BS_bartershare_info for a tapped issue in AllPublishFragment's grid, passing its thing id
 * as the thing_id extra.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralvefen.uhuo.bean.thingbean.Issue;

class IssueItemClickListener implements AdapterView.OnItemClickListener {
	final AllPublishFragment fragment;

	IssueItemClickListener(final AllPublishFragment thiz) {
		this.fragment = thiz;
	}

	@Override
	public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent(fragment.getActivity(),
				BS_bartershare_info.class);
		// The position indexes the adapter's list, which is the same list the grid renders.
		intent.putExtra("thing_id", ((Issue) fragment.adapter.getIssues().get(
				arg2)).getIssue_thing_id());
		fragment.startActivity(intent);
	}
}
