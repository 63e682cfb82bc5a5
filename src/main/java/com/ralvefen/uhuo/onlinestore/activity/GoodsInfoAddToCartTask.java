/*
 * Adds one unit of the goods-detail page's current item to the user's cart by sending an
 * "addtobuycar" request built from activity.goods, with the reply going to activity.handler.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import com.ralvefen.uhuo.bean.onlinestoreBean.Car;
import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.util.AppConfig;

class GoodsInfoAddToCartTask implements Runnable {
	final AS_OnlineStore_goodsInfo activity;

	GoodsInfoAddToCartTask(AS_OnlineStore_goodsInfo activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Car car = new Car();
		car.setComname(activity.goods.getCommodity_name());
		car.setComsize(activity.goods.getCom_size());
		car.setCount("1");
		car.setPic(activity.goods.getPic());
		car.setId(activity.goods.getId());
		car.setUserid(AppConfig.getCurrentUser(activity).getUserid());
		// When state is 2 the seller id comes from the goods itself; in any other state it comes
		// from the page's seller.
		if(activity.state!=2){
			car.setSellerid(activity.seller.getS_id());
		}else{
			car.setSellerid(activity.goods.getSellerid());
		}
		car.setBooking_state("1");
		new BaseDataHandle(activity.handler, AppConfig.serverPorts[0],
				8, 0).setSexXml("addtobuycar", car, null,
				null, 5).setReClass(Car.class)
				.build();
	}
}
