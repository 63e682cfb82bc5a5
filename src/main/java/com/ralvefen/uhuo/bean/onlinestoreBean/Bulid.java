/*
 * Holds one building entry: an id, the name, a note and an is_end flag, each a String that its
 * accessor pair stores and returns unchanged.
 */
package com.ralvefen.uhuo.bean.onlinestoreBean;

import com.ralvefen.uhuo.bean.Basebean;

public class Bulid extends Basebean{
	private static final long serialVersionUID = 1L;
	private String bulidid;// ID
	private String bulidname;// 楼号
	private String bulidnote;// 备注
	/**
	 * Flag kept as text; this class gives it no meaning and does not check its value.
	 */
	private String is_end;

	public Bulid() {
		super();
	}

	public String getBulidid() {
		return bulidid;
	}

	public String getBulidname() {
		return bulidname;
	}

	public String getBulidnote() {
		return bulidnote;
	}

	public String getIs_end() {
		return is_end;
	}

	public void setBulidid(String bulidid) {
		this.bulidid = bulidid;
	}

	public void setBulidname(String bulidname) {
		this.bulidname = bulidname;
	}

	public void setBulidnote(String bulidnote) {
		this.bulidnote = bulidnote;
	}

	public void setIs_end(String is_end) {
		this.is_end = is_end;
	}

	@Override
	public String toString() {
		return "Bulid [bulidid=" + bulidid + ", bulidname=" + bulidname
				+ ", bulidnote=" + bulidnote + ", is_end=" + is_end + "]";
	}

	

}
