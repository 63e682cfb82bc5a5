/*
 * Requests the current user's cart with a select_buy_car call built from a User that holds only
 * the user id. The reply goes to the cart's loadHandler as Seller and UserCommdity objects.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import com.ralvefen.uhuo.bean.onlinestoreBean.Seller;
import com.ralvefen.uhuo.bean.onlinestoreBean.User;
import com.ralvefen.uhuo.bean.onlinestoreBean.UserCommdity;
import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.util.AppConfig;

class ShopCarRefreshTask implements Runnable {
	final AS_OnlieStore_ShopCar shopCar;

	ShopCarRefreshTask(AS_OnlieStore_ShopCar shopCar) {
		this.shopCar = shopCar;
	}

	@Override
	public void run() {
		User user = new User();
		user.setUserid(AppConfig.getCurrentUser(shopCar).getUserid());// 根据用户登录得到用户ID
		// Differs from ShopCarLoadTask only in the last BaseDataHandle argument and in taking the
		// activity directly.
		new BaseDataHandle(shopCar.loadHandler, AppConfig.serverPorts[0], 5, 0).setSexXml("select_buy_car", user, null, null, 4)
				.setReClasss(new Class[] { Seller.class, UserCommdity.class }).build();
	}

}
