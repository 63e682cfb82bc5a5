/*
 * Holds one page of a listing: totalpage as text and issuelist as an untyped ArrayList, both
 * stored and returned as given with no copying or checks.
 */
package com.ralvefen.uhuo.bean.thingbean;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

/**
 * @ClassName：Thing.java
 * @Description：该bean是发布信息的javabean
 */
public class Thing extends Basebean {

	private static final long serialVersionUID = 1L;

	/**
	 * 总页数
	 */
	String totalpage;
	/**
	 * 发布的信息的列表
	 */
	ArrayList issuelist;

	public ArrayList getIssuelist() {
		return issuelist;
	}

	public String getTotalpage() {
		return totalpage;
	}

	public void setIssuelist(ArrayList issuelist) {
		this.issuelist = issuelist;
	}

	public void setTotalpage(String totalpage) {
		this.totalpage = totalpage;
	}

	@Override
	public String toString() {
		// A null issuelist prints as null, an empty one as [].
		return "Thing [totalpage=" + totalpage + ", issuelist=" + issuelist
				+ "]";
	}

}
