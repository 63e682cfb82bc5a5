/*
 * Carries one untyped ArrayList, so element types are not checked at compile time; toString prints
 * the list through the list's own toString.
 */
package com.ralvefen.uhuo.bean.onlinestoreBean;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

public class allCommodityPic extends Basebean{
	private static final long serialVersionUID = 1L;
	
	ArrayList piclist;

	public ArrayList getPiclist() {
		return piclist;
	}

	public void setPiclist(ArrayList piclist) {
		this.piclist = piclist;
	}

	@Override
	public String toString() {
		return "allCommodityPic [piclist=" + piclist + "]";
	}
	
}
