/*
 * Describes one shopping-cart line: who added it, the seller, the item's number, name, size,
 * picture, quantity and prices, plus whether it is a booking. All values are Strings kept as set,
 * so any arithmetic on count, dprice or price is left to callers.
 */
package com.ralvefen.uhuo.bean.onlinestoreBean;

import com.ralvefen.uhuo.bean.Basebean;

public class Car extends Basebean {
	private static final long serialVersionUID = 1L;
	String userid;// 购物车是谁添加的
	String sellerid;// 商家id
	String id; // 自增id
	/**
	 * Only "0" and "1" are described, but the setter accepts any String.
	 */
	String booking_state;// 是否是预订 0;非预订 1;预订
	String usercommodityid;// 商品编号
	String comname;// 商品名称
	String comsize;// 商品规格
	String pic;// 商品图片
	String count;// 商品数量
	/**
	 * Nothing here derives price from count and dprice. Any relation between them, such as a price
	 * of 7.0 for count 2 at a dprice of 3.5, must be kept by the code that sets them.
	 */
	String price;// 商品总价
	String dprice; // 单价
	
	public Car() {
		super();
	}

	public String getBooking_state() {
		return booking_state;
	}

	public String getComname() {
		return comname;
	}

	public String getComsize() {
		return comsize;
	}

	public String getCount() {
		return count;
	}

	public String getDprice() {
		return dprice;
	}

	public String getId() {
		return id;
	}

	public String getPic() {
		return pic;
	}

	public String getPrice() {
		return price;
	}

	public String getSellerid() {
		return sellerid;
	}

	public String getUsercommodityid() {
		return usercommodityid;
	}

	public String getUserid() {
		return userid;
	}

	public void setBooking_state(String booking_state) {
		this.booking_state = booking_state;
	}

	public void setComname(String comname) {
		this.comname = comname;
	}

	public void setComsize(String comsize) {
		this.comsize = comsize;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setDprice(String dprice) {
		this.dprice = dprice;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSellerid(String sellerid) {
		this.sellerid = sellerid;
	}

	public void setUsercommodityid(String usercommodityid) {
		this.usercommodityid = usercommodityid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	@Override
	public String toString() {
		// count is printed under the label comcount, and dprice is not printed.
		return "Car [userid=" + userid + ", sellerid=" + sellerid + ", id="
				+ id + ", booking_state=" + booking_state
				+ ", usercommodityid=" + usercommodityid + ", comname="
				+ comname + ", comsize=" + comsize + ", pic=" + pic
				+ ", comcount=" + count + ", price=" + price + "]";
	}

	

}
