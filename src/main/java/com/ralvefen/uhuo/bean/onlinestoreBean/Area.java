/*
 * Pairs an area id with its name; both are Strings stored and returned unchanged, and both are
 * null until set.
 */
package com.ralvefen.uhuo.bean.onlinestoreBean;

import com.ralvefen.uhuo.bean.Basebean;

public class Area extends Basebean {

	private static final long serialVersionUID = 1L;
	String areaid; // 区域id
	String areaname; // 区域名称

	public Area() {
		super();
	}

	public String getAreaid() {
		return areaid;
	}

	public String getAreaname() {
		return areaname;
	}

	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}

	@Override
	public String toString() {
		return "Community [areaid=" + areaid + ", areaname=" + areaname + "]";
	}

}
