/*
 * Pairs a page count kept as text with one untyped ArrayList; both start null and are only read
 * and written through plain accessors.
 */
package com.ralvefen.uhuo.bean.photoShow;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

public class PS_ShowList extends Basebean {
	private static final long serialVersionUID = 1L;
	
	private String totalpage;
	private ArrayList  t_list;
	public ArrayList  getT_list() {
		return t_list;
	}

	public String getTotalpage() {
		return totalpage;
	}

	public void setT_list(ArrayList  t_list) {
		this.t_list = t_list;
	}



	public void setTotalpage(String totalpage) {
		this.totalpage = totalpage;
	}

	
}
