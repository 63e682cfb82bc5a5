/*
 * Requests one page of group buys for the current user on a worker thread and posts the resulting
 * Message to the main screen's handler.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.os.Message;

import com.ralvefen.uhuo.bean.groupBuyBean.GroupBuy;
import com.ralvefen.uhuo.bean.groupBuyBean.GroupPage;
import com.ralvefen.uhuo.request.MessageFactory;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class PurchaseMainPageLoader implements Runnable {
	final GP_Purchase_main fragment;

	/**
	 * page is the value sent as currpage; a pull-down refresh passes 0.
	 */
	PurchaseMainPageLoader(GP_Purchase_main gp_Purchase_main, int page) {
		fragment = gp_Purchase_main;
		this.page = page;
	}

	private final int page;

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		/* 动态加载网络数据 */
		MessageFactory factory = new MessageFactory();
		Map<String, Object> params = new HashMap<String, Object>();
		// The current user is looked up with the screen itself as the context.
		params.put("userid", AppConfig.getCurrentUser(fragment).getUserid());

		params.put("currpage", page);
		// Both GroupPage and GroupBuy classes are passed, because the page holds a list of
		// GroupBuy entries.
		Message msg = factory.buildArrayMessage("groupbuylist", params, new Class<?>[] { GroupPage.class,
				GroupBuy.class }, 0);
		// Posting to the handler moves the result back onto the thread that owns the handler.
		fragment.handler.sendMessage(msg);
	}
}
