/*
 * Applies CollectFragment's request results. What 1 appends a Thing's issues to the shared list
 * and stores its total page count on the activity's page bean; what -1 shows a long failure toast.
 * Unlike AllPublishHandler, it never clears the list or sets an empty view.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.app.LoginCheckFragmentActivity;
import com.ralvefen.uhuo.bean.thingbean.Issue;
import com.ralvefen.uhuo.bean.thingbean.Thing;

import java.util.ArrayList;

class CollectHandler extends Handler {
	final CollectFragment fragment;

	CollectHandler(final CollectFragment thiz) {
		this.fragment = thiz;
	}

	@Override
	public void handleMessage(Message msg) {
		((LoginCheckFragmentActivity) fragment.getActivity()).getPageBean()
				.doUpDateComplete();
		switch (msg.what) {
		case 1:
			Thing thing = (Thing) msg.obj;
			// parseInt throws NumberFormatException if the total is not a decimal integer string.
			if (thing.getTotalpage() != null) {
				((LoginCheckFragmentActivity) fragment.getActivity())
						.getPageBean().setPageCount(
								Integer.parseInt(thing.getTotalpage()));
			}
			ArrayList<Issue> splits = thing.getIssuelist();
			if (splits != null) {
				for (Issue it : splits) {
					fragment.issues.add(it);
				}
			}

			// setIssues is skipped for an empty list, but notifyDataSetChanged still runs.
			if (fragment.issues.size() > 0)
				fragment.adapter.setIssues(fragment.issues);
			fragment.adapter.notifyDataSetChanged();
			break;

		case -1:
			Toast.makeText(fragment.getActivity(), "数据请求失败 !", Toast.LENGTH_LONG)
					.show();
			break;
		}
	}
}
