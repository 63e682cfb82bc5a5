/*
 * Sends one group-buy item to the cart on a worker thread. It reads the item at a fixed list
 * position from the fragment's product adapter and copies its fields into a GroupCar request. A
 * MessageFactory call turns that request into a Message, which is posted to the fragment's handler
 * so the result is shown on the UI thread.
 */
package com.ralvefen.uhuo.grouppurchase.activity;

import android.os.Message;

import com.ralvefen.uhuo.bean.groupBuyBean.GroupBuy;
import com.ralvefen.uhuo.bean.groupBuyBean.GroupCar;
import com.ralvefen.uhuo.request.MessageFactory;
import com.ralvefen.uhuo.util.AppConfig;

/**
 * 加入购物车
 * 
 * 
 */
class AddToCartTask implements Runnable {
	/**
	 * Gives access to the owning fragment, and through it to the adapter, the activity and the
	 * result handler.
	 */
	final JoinClickListener click;
	/**
	 * Index into productAdapter.getItems(); it is fixed when the task is created, so the item read
	 * is whatever sits at that index when run() executes.
	 */
	private final int position;

	AddToCartTask(JoinClickListener joinClickListener, int position) {
		click=joinClickListener;
		this.position=position;
	}

	@Override
	public void run() {
		// Each field is read from the same list entry, so the request describes exactly one
		// GroupBuy.
		GroupCar carInfo = new GroupCar();
		carInfo.setUserid(AppConfig.getCurrentUser(click.fragment.getActivity()).getUserid());
		carInfo.setGroup_id(((GroupBuy) click.fragment.productAdapter.getItems().get(position))
				.getGroup_id());
		carInfo.setGroup_name(((GroupBuy) click.fragment.productAdapter.getItems().get(position))
				.getGroup_name());

		carInfo.setPic(((GroupBuy) click.fragment.productAdapter.getItems().get(position))
				.getPic());
		// The cart quantity is taken from the item's p_count, not from any user input.
		carInfo.setComcount(
				((GroupBuy) click.fragment.productAdapter.getItems().get(position)).getP_count());

		// Every request built here carries booking state "1".
		carInfo.setBooking_state("1");

		MessageFactory factory = new MessageFactory();
		Message message = factory.buildGroupCarMessage(carInfo, "group_addtobuycar", GroupCar.class, 1);
		// The handler reads msg.what: 1 means joined, -1 means failed, and -2 means a data error.
		click.fragment.handler.sendMessage(message);
	}
}
