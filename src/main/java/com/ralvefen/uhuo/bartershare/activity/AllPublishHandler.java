/*
 * Applies request results to AllPublishFragment. What 1 carries a Thing: its issues are appended
 * to the shared list and its total page count goes to the page bean. What -1 shows a long failure
 * toast, and what 2 attaches the empty view to the grid.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.thingbean.Issue;
import com.ralvefen.uhuo.bean.thingbean.Thing;

import java.util.ArrayList;

class AllPublishHandler extends Handler {
	final AllPublishFragment fragment;

	AllPublishHandler(final AllPublishFragment thiz) {
		this.fragment = thiz;
	}

	@Override
	public void handleMessage(Message msg) {

		// Completion is reported to the page bean for every message, including what 2 and
		// unrecognized codes.
		fragment.getPageBean().doUpDateComplete();
		switch (msg.what) {
		case 1:
			if (fragment.fromSearch) {
				fragment.issues.clear();
				fragment.searchInput.setCursorVisible(false);
				fragment.fromSearch = false;
			}
			Thing thing = (Thing) msg.obj;
			// The total page count arrives as a string; parseInt throws NumberFormatException if
			// it is not a decimal integer.
			if (thing.getTotalpage() != null) {
				fragment.getPageBean().setPageCount(
						Integer.parseInt(thing.getTotalpage()));
			}
			ArrayList<Issue> splits = thing.getIssuelist();
			if (splits != null) {
				for (Issue it : splits) {
					fragment.issues.add(it);
				}
			}

			// The empty view is attached only when the list is still empty after appending, e.g. a
			// first reply with no issues.
			if (fragment.issues.size() > 0) {
				fragment.adapter.setIssues(fragment.issues);
			} else {
				fragment.emptyView = (LinearLayout) fragment.getView()
						.findViewById(R.id.linearLayout_empty);
				fragment.gridView.setEmptyView(fragment.emptyView);
			}
			fragment.adapter.notifyDataSetChanged();
			break;

		case -1:
			Toast.makeText(fragment.getActivity(), "数据请求失败 !", Toast.LENGTH_LONG)
					.show();
			break;

		case 2:
			fragment.emptyView = (LinearLayout) fragment.getView().findViewById(
					R.id.linearLayout_empty);
			fragment.gridView.setEmptyView(fragment.emptyView);
			break;
		}
	}
}
