/*
 * Adds one unit of a commodity to the current user's cart: run builds a Car from the commodity,
 * the user id and the owner adapter's seller, then sends an "addtobuycar" request whose reply goes
 * to the owner's handler.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import com.ralvefen.uhuo.bean.onlinestoreBean.Car;
import com.ralvefen.uhuo.bean.onlinestoreBean.Com;
import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.util.AppConfig;

class AddToCartTask implements Runnable {
	final GoodsAdapter owner;
	private final Com commodity;

	AddToCartTask(GoodsAdapter owner, Com commodity) {
		this.owner = owner;
		this.commodity = commodity;
}

	@Override
	public void run() {
		Car car = new Car();
		car.setComname(commodity.getCommodity_name());
		car.setComsize(commodity.getCom_size());
		// Each add sends a quantity of "1".
		car.setCount("1");
		car.setPic(commodity.getPic());
		car.setId(commodity.getId());
		car.setUserid(AppConfig.getCurrentUser(owner.store).getUserid());
		car.setSellerid(owner.seller.getS_id());
		car.setBooking_state("1");
		new BaseDataHandle(owner.handler, AppConfig.serverPorts[0],
				7 , 0)
				.setSexXml("addtobuycar", car, null,
						null, 5).setReClass(Car.class).build();
	}

}
