/*
 * Sends a getcommodityList request for the next page of the activity's seller, with no type or
 * search filter. The reply goes to the goods activity's handler as SellerComs, Com and TypeInfo
 * objects.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;
import com.ralvefen.uhuo.bean.onlinestoreBean.Com;
import com.ralvefen.uhuo.bean.onlinestoreBean.SellerComs;
import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class LoadGoodsListTask implements Runnable {
	final AS_OnlineStore_goods goodsActivity;

	LoadGoodsListTask(AS_OnlineStore_goods goodsActivity) {
		this.goodsActivity = goodsActivity;
	}

	@Override
	public void run() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("s_id", goodsActivity.seller.getS_id());
		map.put("currpage", goodsActivity.getPageBean().getNextPage());
		// This uses the same request name as the type-filtered load. It differs only in leaving
		// out type_id and in the last BaseDataHandle argument.
		new BaseDataHandle(goodsActivity.handler, AppConfig.serverPorts[0], 2, 2).setSexXml("getcommodityList", map, null, null, 1)
				.setReClasss(new Class[] { SellerComs.class, Com.class, TypeInfo.class }).build();
	}

}
