package com.ralvefen.uhuo.financemanager.activity;

import android.view.View;

class AttentionLoadMoreListener implements View.OnClickListener {

	final FM_myAttention activity;

	AttentionLoadMoreListener(FM_myAttention activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Loads only while pageNo is not past totalPages.
		if (activity.pageNo <= activity.totalPages) {
			activity.loadMore();
		}
	}

}
