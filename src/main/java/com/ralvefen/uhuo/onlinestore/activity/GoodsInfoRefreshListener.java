/*
 * Loads more pictures on a pull-up gesture while the activity is still initialized; pulling down
 * does nothing.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GoodsInfoRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ScrollView> {
	final AS_OnlineStore_goodsInfo activity;

	GoodsInfoRefreshListener(AS_OnlineStore_goodsInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ScrollView> refreshView) {

	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ScrollView> refreshView) {
		// After GoodsInfoHandler clears initialized, further pull-ups are ignored.
		if (activity.initialized){
			activity.loadMorePictures();
		}
	}

}
