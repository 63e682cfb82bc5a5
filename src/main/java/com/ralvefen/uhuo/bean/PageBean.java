package com.ralvefen.uhuo.bean;

import android.content.Context;

/**
 * Paging of a list screen. The state says which list is shown: 1 the plain list (loaded by the
 * callback's onThird), 2 a search (onFirst), 3 a list by type (onSecond). Each update loads the
 * next page of the current list; a new state starts again from page 1.
 */
public class PageBean {
	private Context mContext;
	private IntCallback mIpage;
	private int state;
	private int currentPage;
	private int pageCount;
	private boolean updating;

	public PageBean() {
	}

	public PageBean(Context context) {
		this.mContext = context;
	}

	public void setmContext(Context context) {
		this.mContext = context;
	}

	public void setmIpage(IntCallback ipage) {
		this.mIpage = ipage;
	}

	public int getState() {
		return state;
	}

	/** Switches to another list; its paging starts again. */
	public void setState(int state) {
		if (this.state != state) {
			clearPage(state);
		}
	}

	/** Switches to the given list and starts its paging again. */
	public void clearPage(int state) {
		this.state = state;
		currentPage = 0;
		pageCount = 0;
		updating = false;
	}

	/** Loads the next page, unless one is still loading. */
	public void doUpdate() {
		doUpdate(true);
	}

	/**
	 * Loads the next page of the current list; with wait true, nothing happens while the last
	 * page asked for has not come back (doUpDateComplete).
	 */
	public void doUpdate(boolean wait) {
		if ((wait && updating) || mIpage == null) {
			return;
		}
		updating = true;
		currentPage++;
		switch (state) {
		case 1:
			mIpage.onThird(currentPage);
			break;
		case 2:
			mIpage.onFirst(currentPage);
			break;
		case 3:
			mIpage.onSecond(currentPage);
			break;
		default:
			updating = false;
			currentPage--;
			break;
		}
	}

	/** The page that is loading (or was loaded last). */
	public String getNextPage() {
		return String.valueOf(currentPage);
	}

	public void doUpDateComplete() {
		updating = false;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}
}
