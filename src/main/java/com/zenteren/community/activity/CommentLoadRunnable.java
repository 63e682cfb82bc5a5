/*
 * Loads the current comment page when hasMore is set, then clears hasMore so repeated runs do
 * nothing.
 */
package com.zenteren.community.activity;

class CommentLoadRunnable implements Runnable {

	private final CA_communityInfo activity;

	CommentLoadRunnable(CA_communityInfo info) {
		activity = info;
	}

	@Override
	public void run() {
		if (activity.hasMore) {
			int page = activity.page;
			activity.loadPage(page);
			activity.hasMore = false;
		}
	}
}
