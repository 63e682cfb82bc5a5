/*
 * Loads the current user's cart on a worker thread and posts the resulting Message to the
 * fragment's handler.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.os.Message;

import com.ralvefen.uhuo.bean.groupBuyBean.BuyGroupInfo;
import com.ralvefen.uhuo.request.MessageFactory;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载购物车
 * 
 * 
 */
class ShopCarLoader implements Runnable {

	ShopCarLoader(ShopCarFragment shopCarFragment) {
		fragment = shopCarFragment;
	}

	final ShopCarFragment fragment;

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		Map<String, Object> params = new HashMap<String, Object>();
		// The request carries only the user id.
		params.put("userid", AppConfig.getCurrentUser(fragment.getActivity()).getUserid());
		MessageFactory factory = new MessageFactory();
		// Each result entry is built as a BuyGroupInfo.
		Message msg = factory.buildClassMessage("grou_carlist", params, BuyGroupInfo.class, 0);
		// ShopCarHandler reads what 1 as success, and -1 and -2 as errors.
		fragment.handler.sendMessage(msg);

	}
}
