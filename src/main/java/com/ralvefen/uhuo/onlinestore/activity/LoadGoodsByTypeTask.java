/*
 * Sends a getcommodityList request for the next page of one seller's goods in the selected type;
 * the reply goes to the goods activity's handler.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;
import com.ralvefen.uhuo.bean.onlinestoreBean.Com;
import com.ralvefen.uhuo.bean.onlinestoreBean.SellerComs;
import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class LoadGoodsByTypeTask implements Runnable {
	final AS_OnlineStore_goods goodsActivity;

	LoadGoodsByTypeTask(AS_OnlineStore_goods goodsActivity) {
		this.goodsActivity = goodsActivity;
	}

	@Override
	public void run() {
		Map<String, Object> map = new HashMap<String, Object>();
		// The seller id comes from the category adapter's seller, not from the activity's seller
		// field that the other loaders use, so the adapter must have a seller set.
		map.put("s_id", goodsActivity.categoryAdapter.seller.getS_id());
		map.put("type_id", goodsActivity.typeId);
		map.put("currpage", goodsActivity.getPageBean().getNextPage());
		new BaseDataHandle(goodsActivity.handler, AppConfig.serverPorts[0], 2, 3).setSexXml("getcommodityList", map, null, null, 1)
				.setReClasss(new Class[] { SellerComs.class, Com.class, TypeInfo.class }).build();
	}

}
