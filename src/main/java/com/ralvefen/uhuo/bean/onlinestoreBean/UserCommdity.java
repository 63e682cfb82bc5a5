/*
 * Holds one shopping-cart item: its prices, size, name, quantity, picture path and the seller and
 * cart identifiers, all kept as text, plus an isCheck flag. Each accessor reads or writes one
 * field, and toString concatenates the text fields for logging.
 */
package com.ralvefen.uhuo.bean.onlinestoreBean;

import com.ralvefen.uhuo.bean.Basebean;

public class UserCommdity extends Basebean {
	private static final long serialVersionUID = 1L;
	
	/**
	 * These fields have package access, so classes in this package can read or write them directly
	 * without going through the accessors.
	 */
	String id;//订单分类ID
	String price;//订单原价
	String d_price;//订单抵用金额
	String com_size;//订单商品规格
	String com_name;//商品名称
	/**
	 * Quantity and prices are strings, so any arithmetic on them needs the caller to parse them
	 * first.
	 */
	String count;//订单商品数量
	String pic;//图片路径
	String seller_id;//卖家ID即开通店铺返回的ID数值
	String usercommodityid;//购物车产品ID
	/**
	 * A primitive boolean, so it starts false rather than null; it is not included in toString.
	 */
	boolean isCheck;
	
	public String getCom_name() {
		return com_name;
	}
	
	public String getCom_size() {
		return com_size;
	}
	
	public String getCount() {
		return count;
	}
	
	public String getD_price() {
		return d_price;
	}
	
	public String getId() {
		return id;
	}
	
	public boolean getIsCheck() {
		return isCheck;
	}
	
	public String getPic() {
		return pic;
	}

	public String getPrice() {
		return price;
	}
	
	public String getSeller_id() {
		return seller_id;
	}
	
	public String getUsercommodityid() {
		return usercommodityid;
	}

	public void setCom_name(String com_name) {
		this.com_name = com_name;
	}

	public void setCom_size(String com_size) {
		this.com_size = com_size;
	}

	public void setCount(String count) {
		this.count = count;
	}
	
	public void setD_price(String d_price) {
		this.d_price = d_price;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	
	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSeller_id(String seller_id) {
		this.seller_id = seller_id;
	}
	
	public void setUsercommodityid(String usercommodityid) {
		this.usercommodityid = usercommodityid;
	}	

	@Override
	public String toString() {
		return "UserCommdity [id=" + id + ", price=" + price + ", d_price="
				+ d_price + ", com_size=" + com_size + ", com_name=" + com_name
				+ ", count=" + count + ", pic=" + pic + ", seller_id="
				+ seller_id + ", usercommodityid=" + usercommodityid + "]";
	}

}
