/*
 * Builds and sends a commodity_find request for one page of the current seller's goods. The
 * request is filtered by the selected type id and the search box text, and the reply goes to the
 * goods activity's handler.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;
import com.ralvefen.uhuo.bean.onlinestoreBean.Com;
import com.ralvefen.uhuo.bean.onlinestoreBean.SellerComs;
import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class LoadFirstGoodsPageTask implements Runnable {
	final AS_OnlineStore_goods goodsActivity;

	LoadFirstGoodsPageTask(AS_OnlineStore_goods goodsActivity) {
		this.goodsActivity = goodsActivity;
	}

	@Override
	public void run() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("s_id", goodsActivity.seller.getS_id());
		map.put("type_id", goodsActivity.typeId);
		map.put("info", goodsActivity.categorySearchInput.getText().toString());
		map.put("currpage", goodsActivity.getPageBean().getNextPage());
		// SellerComs, Com and TypeInfo are the types that GoodsListHandler reads from a successful
		// reply.
		new BaseDataHandle(goodsActivity.handler, AppConfig.serverPorts[0], 2, 1).setSexXml("commodity_find", map, null, null, 1)
				.setReClasss(new Class[] { SellerComs.class, Com.class, TypeInfo.class }).build();
	}

}
