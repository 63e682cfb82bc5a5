package com.ralvefen.uhuo.ui.pullrefresh;

/**
 * 下拉刷新、上拉加载的事件监听器。
 */
public interface PullRefreshListener {

	/** 下拉刷新。 */
	void onPullDownToRefresh(PullToRefreshBase refreshView);

	/** 上拉（或滚动到底部）加载更多。 */
	void onPullUpToRefresh(PullToRefreshBase refreshView);
}
