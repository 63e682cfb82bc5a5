/*
 * Loads more product pictures on click, but only while the activity's initialized flag is still
 * set.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.view.View;

class GoodsInfoClickListener implements View.OnClickListener{
final	AS_OnlineStore_goodsInfo activity;

GoodsInfoClickListener(AS_OnlineStore_goodsInfo activity) {
	this.activity = activity;
}
	@Override
	public void onClick(View v) {
		if(activity.initialized)
		activity.loadMorePictures();
		
	}

}
