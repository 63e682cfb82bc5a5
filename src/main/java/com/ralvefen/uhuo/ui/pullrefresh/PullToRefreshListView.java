/*
 * Supplies the ListView that the base layout wraps, plus a non-selectable text footer for the load
 * state. The hasMoreData flag gates loading: while it is false, isReadyForPullUp is false and the
 * footer shows the end message. A pull-down refresh resets it through onPullDownStarted.
 */
package com.ralvefen.uhuo.ui.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull-down refresh. With scroll-load enabled, reaching the last row while more
 * data is expected calls onPullUpToRefresh and shows a footer until onPullUpRefreshComplete.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView>
		implements AbsListView.OnScrollListener {

	private ListView listView;
	private TextView footer;
	private boolean hasMoreData = true;

	public PullToRefreshListView(Context context) {
		this(context, null);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		// Runs inside the base constructor, before this class's field initializers. listView and
		// footer have none, so the values set here survive, while hasMoreData is set to true only
		// after this returns.
		listView = new ListView(context);
		listView.setOnScrollListener(this);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		footer.setPadding(0, padding, 0, padding);
		footer.setVisibility(View.GONE);
		listView.addFooterView(footer, null, false);
		return listView;
	}

	/** With false, the footer says so and no more pages are asked for until the next reload. */
	public void setHasMoreData(boolean hasMoreData) {
		this.hasMoreData = hasMoreData;
		if (!hasMoreData) {
			footer.setText("没有更多数据了");
			footer.setVisibility(View.VISIBLE);
		} else if (!pullUpRefreshing) {
			footer.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPullDownStarted() {
		setHasMoreData(true);
	}

	@Override
	protected boolean isReadyForPullDown() {
		if (listView.getChildCount() == 0) {
			return true;
		}
		return listView.getFirstVisiblePosition() == 0
				&& listView.getChildAt(0).getTop() >= listView.getPaddingTop();
	}

	@Override
	protected boolean isReadyForPullUp() {
		Adapter adapter = listView.getAdapter();
		// getAdapter returns the wrapper that counts the footer as a row. With 10 data rows the
		// count is 11, so pull-up is ready once position 10, the footer, is visible.
		if (adapter == null || adapter.isEmpty() || !hasMoreData) {
			return false;
		}
		return listView.getLastVisiblePosition() >= adapter.getCount() - 1;
	}

	@Override
	protected void showPullUpLoading(boolean loading) {
		if (loading) {
			footer.setText("加载中…");
			footer.setVisibility(View.VISIBLE);
		} else if (hasMoreData) {
			footer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only when scrolling stops, so one fling to the end starts one load. The base ignores the
		// call while a load or refresh is running.
		if (scrollLoadEnabled && scrollState == SCROLL_STATE_IDLE && isReadyForPullUp()) {
			startPullUpRefreshing();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
	}
}
