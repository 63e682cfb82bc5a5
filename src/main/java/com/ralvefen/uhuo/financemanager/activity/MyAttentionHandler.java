/*
 * Applies a collected-posts reply to FM_myAttention. It dismisses the loading dialog; for what 1
 * it appends the page's posts, takes the server's total page count, advances pageNo and updates
 * the footer and adapter.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.ralvefen.uhuo.bean.beanFinancial.MyCollect;
import com.ralvefen.uhuo.bean.beanFinancial.Post;

import java.util.ArrayList;

class MyAttentionHandler extends Handler {

	final FM_myAttention activity;

	MyAttentionHandler(FM_myAttention activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		// Any what other than 1 only closes the dialog.
		switch (msg.what) {
		case 1:
			MyCollect tempMyCollect = (MyCollect) msg.obj;
			// totalpage arrives as a string, and a non-numeric value makes parseInt throw.
			activity.totalPages = Integer.parseInt(tempMyCollect.getTotalpage());
			for (Post tempPost : (ArrayList<Post>) tempMyCollect.getPostlist()) {
				activity.posts.add(tempPost);
			}
			if (activity.totalPages <= 1) {
				activity.bottomFlashButton.setVisibility(Button.GONE);
				activity.bottomText.setText("无更多数据");
				// With one page or none, pageNo jumps past totalPages; for example, totalPages 1
				// gives pageNo 2, so no further loads occur.
				activity.pageNo = activity.totalPages + 1;
			} else {
				activity.bottomFlashButton.setVisibility(Button.VISIBLE);
				activity.bottomText.setText("加载更多");
				// For example, with totalPages 3, loading page 1 moves pageNo to 2. After page 3
				// it becomes 4, and the check below shows that there is no more data.
				activity.pageNo = activity.pageNo + 1;
			}
			// Once pageNo passes totalPages the footer shows no more data, and
			// AttentionLoadMoreListener stops loading.
			if (activity.pageNo > activity.totalPages) {
				activity.bottomFlashButton.setVisibility(Button.GONE);
				activity.bottomText.setText("无更多数据");
			}
			if (activity.posts.size() > 0) {
				activity.adapter.setItems(activity.posts);
				activity.adapter.notifyDataSetChanged();
			}
			break;
		}
	}
}
