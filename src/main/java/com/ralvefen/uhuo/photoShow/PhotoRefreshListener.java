/*
 * Turns pull gestures into page requests: pull-down restarts at page 1 unless a later page is
 * loading, and pull-up advances one page only while hasNextPage is set. Both set the shared page
 * state before requestPhotoList so the loader reads the new page.
 */
package com.ralvefen.uhuo.photoShow;

import com.ralvefen.uhuo.ui.pullrefresh.PullRefreshListener;
import com.ralvefen.uhuo.ui.pullrefresh.PullToRefreshBase;

class PhotoRefreshListener implements PullRefreshListener {

	final PS_Mainlist owner;

	PhotoRefreshListener(PS_Mainlist owner) {
		this.owner = owner;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		if (this.owner.isIdle) {
			// Blocks pull-up until the page-1 result sets it again.
			this.owner.hasNextPage = false;
			this.owner.currentPage = 1;
			this.owner.requestPhotoList();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		if (this.owner.hasNextPage) {
			this.owner.isIdle = false;
			PS_Mainlist list = this.owner;
			list.currentPage = (1 + list.currentPage);
			this.owner.requestPhotoList();
		}
	}
}
