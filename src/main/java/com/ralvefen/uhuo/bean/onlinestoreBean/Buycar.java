/*
 * Carries what the checkout step needs: user and seller ids, the total price, address, phone and
 * the list of items. Values are held as given, and totalprice is text, so nothing here checks that
 * it matches the items in comlist.
 */
package com.ralvefen.uhuo.bean.onlinestoreBean;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

//跳转到结算页面需要传递的参数
public class Buycar extends Basebean {
	private static final long serialVersionUID = 1L;
	
	String userid;
	String sellerid;
	String totalprice;
	String address;
	String phone;
	/**
	 * Raw ArrayList stored and returned by reference, so a change made by any holder is seen by
	 * all.
	 */
	ArrayList comlist;
	
	public Buycar() {
		super();
	}

	public String getAddress() {
		return address;
	}

	public ArrayList getComlist() {
		return comlist;
	}

	public String getPhone() {
		return phone;
	}

	public String getSellerid() {
		return sellerid;
	}

	public String getTotalprice() {
		return totalprice;
	}

	public String getUserid() {
		return userid;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setComlist(ArrayList comlist) {
		this.comlist = comlist;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setSellerid(String sellerid) {
		this.sellerid = sellerid;
	}

	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
	
	
}
