/*
 * Handles WaitingFragment's page replies on the main thread. It dismisses the loading dialog if
 * one is set. For code 1 it appends the posts, stores the server's page count, advances
 * currentPage, and shows a load-more button or a no-more-data label in the footer.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralvefen.uhuo.bean.beanFinancial.MyCollect;
import com.ralvefen.uhuo.bean.beanFinancial.Post;

import java.util.ArrayList;

class WaitingFragmentHandler extends Handler
{
	final WaitingFragment fragment;

	WaitingFragmentHandler(WaitingFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (fragment.loadingDialog != null)
		{
			fragment.loadingDialog.dismiss();
		}
		switch (msg.what)
		{
			case 1:// 我的待解决
				MyCollect myAnswer = (MyCollect) msg.obj;
				// The page count is stored first because every footer decision below compares
				// currentPage with it.
				fragment.totalPages = Integer.parseInt(myAnswer.getTotalpage());
				ArrayList<Post> postList = (ArrayList<Post>) myAnswer.getPostlist();
				for (Post item : postList)
				{
					fragment.posts.add(item);
				}
				if (fragment.totalPages <= 1)
				{
					fragment.loadMoreButton.setVisibility(View.GONE);
					fragment.loadMoreText.setText("无更多数据");
					// With a single page, currentPage becomes totalPages + 1 (2 for a total of 1),
					// which both the check below and the click listener read as no more pages.
					fragment.currentPage = fragment.totalPages + 1;
				} else
				{
					fragment.loadMoreButton.setVisibility(View.VISIBLE);
					fragment.loadMoreText.setText("加载更多");
					// currentPage advances only when more than one page exists. For example, with
					// totalPages 3 it goes 1→2, then 2→3 and 3→4, and past totalPages the footer
					// hides.
					fragment.currentPage++;
				}
				if (fragment.currentPage > fragment.totalPages)
				{
					fragment.loadMoreButton.setVisibility(View.GONE);
					fragment.loadMoreText.setText("无更多数据");
				}
				// The adapter is updated only once at least one post exists.
				if (fragment.posts.size() > 0)
				{
					fragment.adapter.setPosts(fragment.posts);
					fragment.adapter.notifyDataSetChanged();
				}
				break;
		}
	}
}
