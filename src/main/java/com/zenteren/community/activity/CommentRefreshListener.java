/*
 * Handles the comment list's pulls: pulling down does nothing, and pulling up loads more while
 * page is at most pageSize.
 */
package com.zenteren.community.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

	private final CA_communityInfo activity;

	CommentRefreshListener(CA_communityInfo info) {
		activity = info;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		System.out.println(activity.page + "--" + activity.pageSize);
		if (activity.page <= activity.pageSize) {
			activity.delayedRefresh();
		} else {
			// Past that bound, the pull's indicator is ended here, or it would stay showing.
			activity.refreshView.onRefreshComplete();
		}
	}
}
