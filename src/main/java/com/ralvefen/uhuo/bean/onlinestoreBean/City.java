/*
 * Pairs a city's id with its name, both strings, with getters, setters and a toString of both.
 */
package com.ralvefen.uhuo.bean.onlinestoreBean;

import com.ralvefen.uhuo.bean.Basebean;

public class City extends Basebean {
	private static final long serialVersionUID = 1L;
	/**
	 * Package-private, so code in this package can read both fields directly.
	 */
	String cityid; // 城市id
	String cityname; // 城市名称

	public String getCityid() {
		return cityid;
	}

	public String getCityname() {
		return cityname;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	@Override
	public String toString() {
		return "City [cityid=" + cityid + ", cityname=" + cityname + "]";
	}
}
