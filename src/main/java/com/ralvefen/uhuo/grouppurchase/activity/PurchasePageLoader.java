/*
 * Requests one page of group buys for the tabbed screen on a worker thread and posts the resulting
 * Message to that screen's handler.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.os.Message;

import com.ralvefen.uhuo.bean.groupBuyBean.GroupBuy;
import com.ralvefen.uhuo.bean.groupBuyBean.GroupPage;
import com.ralvefen.uhuo.request.MessageFactory;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class PurchasePageLoader implements Runnable {
	final GP_Purchase_Fragmeng_main fragment;

	PurchasePageLoader(GP_Purchase_Fragmeng_main gp_Purchase_Fragmeng_main, int page) {
		fragment = gp_Purchase_Fragmeng_main;
		this.page = page;
	}

	private final int page;

	@Override
	public void run() {
		MessageFactory factory = new MessageFactory();
		Map<String, Object> params = new HashMap<String, Object>();
		// The tabbed screen itself is used as the context for the user lookup.
		params.put("userid", AppConfig.getCurrentUser(fragment).getUserid());
		params.put("currpage", page);
		// It uses the same request name and result classes as the main screen loader, so both
		// handlers read a GroupPage.
		Message msg = factory.buildArrayMessage("groupbuylist", params, new Class<?>[] { GroupPage.class,
				GroupBuy.class }, 0);
		// PurchaseFragmentHandler on the owner splits the result between the two tabs.
		fragment.handler.sendMessage(msg);
	}
}
