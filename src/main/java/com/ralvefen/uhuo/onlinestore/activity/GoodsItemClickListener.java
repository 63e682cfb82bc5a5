/*
 * Opens the goods detail screen for a tapped row and passes the chosen goods item and the current
 * seller as extras.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
	
	final AS_OnlineStore_goods goodsActivity;

	GoodsItemClickListener(AS_OnlineStore_goods goodsActivity) {
		this.goodsActivity = goodsActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			// The goods list is indexed by the row id, not the position, so ids must match list
			// indices. The index is also kept in pageIndex.
			goodsActivity.pageIndex = (int) arg3;// 将商品在列表里的位置记录下来
			Intent intent = new Intent(goodsActivity, AS_OnlineStore_goodsInfo.class);// 打开商品详情页
			intent.putExtra("goods", (Serializable) goodsActivity.goodsAdapter.getGoodsList().get(goodsActivity.pageIndex));// 传入商品信息至商品详情页
			intent.putExtra("seller", goodsActivity.seller);
			goodsActivity.startActivity(intent);
	}
}
