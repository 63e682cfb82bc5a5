/*
 * Restarts paging when the user pulls down, and ignores pull-up.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import com.ralvefen.uhuo.ui.pullrefresh.PullRefreshListener;
import com.ralvefen.uhuo.ui.pullrefresh.PullToRefreshBase;

/**
 * 刷新事件
 */
class PurchaseRefreshListener implements PullRefreshListener {
	final GP_Purchase_main fragment;

	PurchaseRefreshListener(GP_Purchase_main gp_Purchase_main) {
		fragment = gp_Purchase_main;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// The counters are reset before the load, so the request asks for page 0 and the success
		// handler then raises pageIndex to 1.
		fragment.pageIndex = 0;
		fragment.pageSize = 1;
	
		/* 加载第一页 */
	
		fragment.loadData(fragment.pageIndex);
		
	}

	/**
	 * Pull-up does nothing, so no further pages load this way.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
	}

}
