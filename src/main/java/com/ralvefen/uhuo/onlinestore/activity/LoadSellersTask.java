/*
 * Requests the seller list for the store main page, with replies typed as Seller and sent to the
 * activity's handler.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import com.ralvefen.uhuo.bean.onlinestoreBean.Seller;
import com.ralvefen.uhuo.bean.onlinestoreBean.User;
import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.util.AppConfig;

class LoadSellersTask implements Runnable {
	final AS_OnlineStore_main activity;

	LoadSellersTask(AS_OnlineStore_main activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		User user = new User();
		// Only a logged-in user with a non-empty id fills in id, name, community id and state "1";
		// otherwise an empty User is sent.
		if (AppConfig.getCurrentUser(activity).getUserid() != null&&!AppConfig.getCurrentUser(activity).getUserid().equals("")) {
			user.setUserid(AppConfig.getCurrentUser(activity).getUserid());
			user.setUname(AppConfig.getCurrentUser(activity).getUname());
			user.setCommunityid(AppConfig.getCurrentUser(activity).getCommunityid());
			user.setState("1");
		} 
		new BaseDataHandle(activity.handler, AppConfig.serverPorts[0], 6,0)
				.setSexXml("getsellertList", user, null, null,
						4)
				.setReClasss(new Class<?>[] {Seller.class}).build();
	}

}
