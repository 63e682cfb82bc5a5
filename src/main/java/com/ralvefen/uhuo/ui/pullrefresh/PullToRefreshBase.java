package com.ralvefen.uhuo.ui.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A vertical layout holding a header (shown while pulling down or refreshing) above the
 * refreshable view T. A pull down past the threshold calls onPullDownToRefresh; when pull-load is
 * enabled, a pull up at the end of the content calls onPullUpToRefresh.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	private static final float FRICTION = 2.0f;

	private final T refreshableView;
	private final LinearLayout headerLayout;
	private final TextView headerHint;
	private final TextView headerTime;
	private final ProgressBar headerProgress;
	private final int threshold;
	private final int touchSlop;

	PullRefreshListener refreshListener;
	boolean pullLoadEnabled = false;
	boolean scrollLoadEnabled = false;
	boolean pullDownRefreshing;
	boolean pullUpRefreshing;

	private float lastMotionY = -1;
	private float downY;
	private boolean pullingDown;
	private boolean pullingUp;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		float density = context.getResources().getDisplayMetrics().density;
		threshold = (int) (60 * density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		headerLayout = new LinearLayout(context);
		headerLayout.setOrientation(HORIZONTAL);
		headerLayout.setGravity(Gravity.CENTER);
		headerProgress = new ProgressBar(context);
		headerProgress.setVisibility(View.GONE);
		headerLayout.addView(headerProgress, new LayoutParams((int) (24 * density), (int) (24 * density)));
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(VERTICAL);
		texts.setGravity(Gravity.CENTER_HORIZONTAL);
		headerHint = new TextView(context);
		headerHint.setText("下拉刷新");
		headerTime = new TextView(context);
		headerTime.setTextSize(12);
		texts.addView(headerHint);
		texts.addView(headerTime);
		headerLayout.addView(texts);
		addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
	}

	/** Builds the view that is refreshed. */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the content shows its first row, so a pull down may start. */
	protected abstract boolean isReadyForPullDown();

	/** True when the content shows its last row, so a pull up may start. */
	protected abstract boolean isReadyForPullUp();

	/** Shows that a load of the next page is running (or hides it when loading is false). */
	protected abstract void showPullUpLoading(boolean loading);

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(PullRefreshListener listener) {
		refreshListener = listener;
	}

	public void setPullLoadEnabled(boolean enabled) {
		pullLoadEnabled = enabled;
	}

	public void setScrollLoadEnabled(boolean enabled) {
		scrollLoadEnabled = enabled;
	}

	public void setLastUpdatedLabel(CharSequence label) {
		headerTime.setText(label == null || label.length() == 0 ? "" : "最后更新：" + label);
	}

	/**
	 * Starts a pull-down refresh after delayMillis, as if the user had pulled: the header shows
	 * its loading state and onPullDownToRefresh is called.
	 */
	public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				startPullDownRefreshing();
			}
		}, delayMillis);
	}

	public void onPullDownRefreshComplete() {
		pullDownRefreshing = false;
		headerProgress.setVisibility(View.GONE);
		headerHint.setText("下拉刷新");
		setHeaderHeight(0);
	}

	public void onPullUpRefreshComplete() {
		pullUpRefreshing = false;
		showPullUpLoading(false);
	}

	final void startPullDownRefreshing() {
		if (pullDownRefreshing) {
			return;
		}
		pullDownRefreshing = true;
		headerProgress.setVisibility(View.VISIBLE);
		headerHint.setText("正在刷新…");
		setHeaderHeight(threshold);
		onPullDownStarted();
		if (refreshListener != null) {
			refreshListener.onPullDownToRefresh(this);
		}
	}

	final void startPullUpRefreshing() {
		if (pullUpRefreshing || pullDownRefreshing) {
			return;
		}
		pullUpRefreshing = true;
		showPullUpLoading(true);
		if (refreshListener != null) {
			refreshListener.onPullUpToRefresh(this);
		}
	}

	/** Called when a pull-down refresh starts. */
	protected void onPullDownStarted() {
	}

	private void setHeaderHeight(int height) {
		LayoutParams params = (LayoutParams) headerLayout.getLayoutParams();
		params.height = Math.max(0, height);
		headerLayout.setLayoutParams(params);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (pullDownRefreshing || pullUpRefreshing) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = lastMotionY = event.getY();
			pullingDown = pullingUp = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = event.getY() - downY;
			if (dy > touchSlop && isReadyForPullDown()) {
				pullingDown = true;
			} else if (dy < -touchSlop && pullLoadEnabled && isReadyForPullUp()) {
				pullingUp = true;
			}
			lastMotionY = event.getY();
			return pullingDown || pullingUp;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = lastMotionY = event.getY();
			return false;
		case MotionEvent.ACTION_MOVE:
			lastMotionY = event.getY();
			if (pullingDown) {
				int height = (int) ((lastMotionY - downY) / FRICTION);
				setHeaderHeight(height);
				headerHint.setText(height >= threshold ? "松开刷新" : "下拉刷新");
			}
			return pullingDown || pullingUp;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			float distance = (event.getY() - downY) / FRICTION;
			if (pullingDown) {
				if (distance >= threshold) {
					startPullDownRefreshing();
				} else {
					setHeaderHeight(0);
				}
			} else if (pullingUp && -distance >= threshold) {
				startPullUpRefreshing();
			}
			boolean handled = pullingDown || pullingUp;
			pullingDown = pullingUp = false;
			return handled;
		}
		return false;
	}
}
