/*
 * Handles pull gestures on the goods list. Pulling down does nothing; pulling up loads the next
 * page unless the page bean shows the last page is already loaded.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GoodsPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final AS_OnlineStore_goods goodsActivity;

	GoodsPullRefreshListener(AS_OnlineStore_goods goodsActivity) {
		this.goodsActivity = goodsActivity;
	}

	// 下拉刷新
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	// 上拉加载更多
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// At the last page, the refresh is ended by posting StopRefreshRunnable, so it runs after
		// this callback returns rather than inside it.
		if(goodsActivity.getPageBean().getCurrentPage()>=goodsActivity.getPageBean().getPageCount())
			goodsActivity.handler.post(new StopRefreshRunnable(this));// 已无更多页，通过Handler复位刷新状态
		else
			goodsActivity.getPageBean().doUpdate(false);
	}

}
