/*
 * Requests the current user's cart with a select_buy_car call. The request carries a User with
 * only the user id set, and the reply goes to the cart's loadHandler as Seller and UserCommdity
 * objects.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import com.ralvefen.uhuo.bean.onlinestoreBean.Seller;
import com.ralvefen.uhuo.bean.onlinestoreBean.User;
import com.ralvefen.uhuo.bean.onlinestoreBean.UserCommdity;
import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.util.AppConfig;

class ShopCarLoadTask implements Runnable {
	/**
	 * The handler is kept only to reach its cart activity.
	 */
	final ShopCarHandler handler;

	ShopCarLoadTask(ShopCarHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		User user = new User();
		user.setUserid(AppConfig.getCurrentUser(handler.shopCar).getUserid());// 根据用户登录得到用户ID
		new BaseDataHandle(handler.shopCar.loadHandler, AppConfig.serverPorts[0], 5, 3).setSexXml("select_buy_car", user, null, null, 4)
				.setReClasss(new Class[] { Seller.class, UserCommdity.class }).build();
	}

}
