package com.ralvefen.uhuo.onlinestore.activity;

import android.os.Message;

import com.ralvefen.uhuo.bean.onlinestoreBean.allCommodityPic;
import com.ralvefen.uhuo.request.impl.XmlMessageBuilder;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests the goods' picture list and hands the reply to the detail screen's handler with arg1
 * 16.
 */
class GoodsPicturesTask implements Runnable {
	final AS_OnlineStore_goodsInfo activity;

	GoodsPicturesTask(AS_OnlineStore_goodsInfo activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("com_id", activity.goods.getCom_id());
		// The reply is one allcommoditypic whose piclist holds the picture urls as strings.
		Message msg = new XmlMessageBuilder(NetworkUtil.getServerAddress(), new int[] { AppConfig.serverPorts[1] })
				.buildTwoArrayMessage("commodity_piclist", map, new Class[] { allCommodityPic.class }, 0);
		msg.arg1 = 16;
		activity.handler.sendMessage(msg);
	}

}
