/*
 * Footer click listener for FM_financeManagerInfo. A click is passed to the activity's
 * showBottomLoading, gated only by comparing two of the activity's fields.
 */
package com.ralvefen.uhuo.financemanager.activity;

import android.view.View;

class FinanceLoadMoreListener implements View.OnClickListener {

	final FM_financeManagerInfo activity;

	FinanceLoadMoreListener(FM_financeManagerInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Footer clicks do nothing once refreshMode passes loadMoreMode.
		if (activity.refreshMode <= activity.loadMoreMode) {
			activity.showBottomLoading();
		}
	}

}
