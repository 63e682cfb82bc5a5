/*
 * Holds one page of a seller's goods listing: the total page count as text, the goods list and the
 * category list. Both lists are raw ArrayLists stored and returned by reference, so a caller that
 * edits one changes what every other holder sees.
 */
package com.ralvefen.uhuo.bean.onlinestoreBean;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

// 商家商品
public class SellerComs extends Basebean {

	private static final long serialVersionUID = 1L;
	private String totalpage;// 总页数
	private ArrayList coms;// 商品信息
	private ArrayList typelist;// 商品分类

	public SellerComs() {
		super();
	}

	public ArrayList getComs() {
		return coms;
	}

	public String getTotalpage() {
		return totalpage;
	}

	public ArrayList getTypelist() {
		return typelist;
	}

	public void setComs(ArrayList coms) {
		this.coms = coms;
	}

	public void setTotalpage(String totalpage) {
		this.totalpage = totalpage;
	}

	public void setTypelist(ArrayList typelist) {
		this.typelist = typelist;
	}

	@Override
	public String toString() {
		return "SellerComs [totalpage=" + totalpage + ", coms=" + coms
				+ ", typelist=" + typelist + "]";
	}

}
