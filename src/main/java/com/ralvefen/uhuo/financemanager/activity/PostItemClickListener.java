/*
 * Opens the answer screen for a tapped post: the click position indexes the activity's postAdapter
 * post list, and that post's id goes into the Intent as "postid", together with the activity's
 * current subType as "subtype".
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralvefen.uhuo.bean.beanFinancial.Post;

class PostItemClickListener implements AdapterView.OnItemClickListener {
    final FM_financeManagerInfo activity;

    PostItemClickListener(FM_financeManagerInfo fm_financeManagerInfo) {
        this.activity = fm_financeManagerInfo;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent(this.activity, FM_AnswerInfo.class);
        intent.putExtra("subtype", this.activity.subType);
        intent.putExtra("postid", ((Post) this.activity.postAdapter.getPosts().get(i)).getPost_id());
        this.activity.startActivity(intent);
    }
}
