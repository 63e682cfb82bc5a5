/*
 * Gathers every checked commodity from the cart adapter's sellers and stores them in the cart's
 * checkedCommodities field. It then sends a del_buy request that lists only their user commodity
 * ids. The reply is delivered to the cart's updateHandler.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import com.ralvefen.uhuo.bean.onlinestoreBean.Buycar;
import com.ralvefen.uhuo.bean.onlinestoreBean.Seller;
import com.ralvefen.uhuo.bean.onlinestoreBean.UserCommdity;
import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.ArrayList;

class DeleteCheckedGoodsTask implements Runnable {
	final AS_OnlieStore_ShopCar shopCar;

	DeleteCheckedGoodsTask(AS_OnlieStore_ShopCar shopCar) {
		this.shopCar = shopCar;
	}

	@Override
	public void run() {
		Buycar buycar = new Buycar();
		ArrayList<String> deleteIds = new ArrayList<String>();
		ArrayList<Seller> sellers = this.shopCar.adapter.sellers;
		// The field is replaced on each run, so it holds only the rows checked at this moment.
		this.shopCar.checkedCommodities = new ArrayList<UserCommdity>();
		for (int e = 0; e < sellers.size(); e++) {
			for (int f = 0; f < sellers.get(e).getUsercommditylist().size(); f++) {
				if (sellers.get(e).getUsercommditylist().get(f).getIsCheck()) {
					this.shopCar.checkedCommodities.add(sellers.get(e).getUsercommditylist().get(f));
				}
			}
		}
		// 收集选中商品的商品码
		for (int k = 0; k < this.shopCar.checkedCommodities.size(); k++) {
			deleteIds.add(this.shopCar.checkedCommodities.get(k).getUsercommodityid());
		}
		// 请求删除购物车数据
		ArrayList<UserCommdity> delBuyCars = new ArrayList<UserCommdity>();
		for (String i : deleteIds) {
			// Each request item is a new UserCommdity with only its id set; no other fields of the
			// cart row are copied.
			UserCommdity userCommdity = new UserCommdity();
			userCommdity.setUsercommodityid(i);
			delBuyCars.add(userCommdity);
		}
		buycar.setComlist(delBuyCars);
		new BaseDataHandle(this.shopCar.updateHandler, AppConfig.serverPorts[0], 3, 2).setSexXml("del_buy", buycar, null, null, 6).build();
		System.out.println(buycar);
	}

}
