/*
 * Stops the goods list's pull-to-refresh animation, reaching the list through the listener's goods
 * activity.
 */
package com.ralvefen.uhuo.onlinestore.activity;

class StopRefreshRunnable implements Runnable {
	final GoodsPullRefreshListener listener;

	StopRefreshRunnable(GoodsPullRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.goodsActivity.goodsListView.onRefreshComplete();
	}

}
