/*
 * Opens BS_bartershare_info for a tapped grid item, passing that issue's issue_thing_id as the
 * thing_id extra.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralvefen.uhuo.bean.thingbean.Issue;

class PublishItemClickListener implements AdapterView.OnItemClickListener {
    PublishItemClickListener(MyPublishFragment fragment) {
        this.fragment = fragment;
    }
    final MyPublishFragment fragment;
    @Override
    public void onItemClick(AdapterView view, View itemView,
                            int position, long id) {
        Intent intent = new Intent(this.fragment.getActivity(), BS_bartershare_info.class);
        // position indexes the adapter's issue list, so that list must be in grid order; each
        // element is cast to Issue.
        intent.putExtra("thing_id",
                ((Issue) this.fragment.adapter.getIssues().get(position))
                        .getIssue_thing_id());
        this.fragment.startActivity(intent);
    }
}
