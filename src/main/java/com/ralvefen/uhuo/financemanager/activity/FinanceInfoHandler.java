/*
 * Main-thread handler for FM_financeManagerInfo. Message code 1 carries two kinds of reply, told
 * apart by type. A MyFinancial fills the question and collect counts. A PostSubTypeInfo appends a
 * page of posts to postList, updates refreshMode and loadMoreMode, sets the footer and refreshes
 * the adapter.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralvefen.uhuo.bean.beanFinancial.MyFinancial;
import com.ralvefen.uhuo.bean.beanFinancial.Post;
import com.ralvefen.uhuo.bean.beanFinancial.PostSubTypeInfo;

import java.util.ArrayList;

class FinanceInfoHandler extends Handler {

	final FM_financeManagerInfo activity;

	FinanceInfoHandler(FM_financeManagerInfo activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 1:
			// 获取列表
			if (msg.obj != null && msg.obj instanceof MyFinancial) {
				MyFinancial myFinancial = (MyFinancial) msg.obj;
				activity.myQuestionNum.setText(myFinancial.getIssue_count());
				activity.myAttentionNum.setText(myFinancial.getCollect_count());
			}

			if (msg.obj != null && msg.obj instanceof PostSubTypeInfo) {
				PostSubTypeInfo postSubTypeInfo = (PostSubTypeInfo) msg.obj;
				// loadMoreMode holds the total page count. refreshMode goes up by one per page
				// while the total exceeds one, and when it passes loadMoreMode the footer button
				// hides.
				activity.loadMoreMode = Integer.parseInt((postSubTypeInfo.getTotalpage()));
				ArrayList<Post> postList = (ArrayList<Post>) postSubTypeInfo.getPostlist();
				for (Post item : postList) {
					activity.postList.add(item);
				}
				if (activity.loadMoreMode <= 1) {
					activity.bottomFlashButton.setVisibility(View.GONE);
					activity.bottomText.setText("无更多数据");
					// With one page or fewer, refreshMode is set to loadMoreMode + 1 (2 when the
					// total is 1), so the check below hides the footer.
					activity.refreshMode = activity.loadMoreMode + 1;
				} else {
					activity.bottomFlashButton.setVisibility(View.VISIBLE);
					activity.bottomText.setText("加载更多");
					activity.refreshMode++;
				}
				// With a total of 3, refreshMode reaches 4 after the third page, which is when
				// this check hides the footer button.
				if (activity.refreshMode > activity.loadMoreMode) {
					activity.bottomFlashButton.setVisibility(View.GONE);
					activity.bottomText.setText("无更多数据");
				}
				// The adapter is pointed at postList and refreshed only after at least one post
				// has been collected.
				if (activity.postList.size() > 0) {
					activity.postAdapter.setPosts(activity.postList);
					activity.postAdapter.notifyDataSetChanged();
				}
			}
			break;
		}
	}
}
