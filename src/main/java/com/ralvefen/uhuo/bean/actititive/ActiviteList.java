/*
 * Carries one page of activity listings with their type list: a total page count string plus two
 * raw ArrayLists. Fields are package-private, and setters store the reference they are given
 * without copying or validating it.
 */
package com.ralvefen.uhuo.bean.actititive;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

public class ActiviteList extends Basebean{
	private static final long serialVersionUID = 1L;
	/**
	 * The page count is kept as a string, so callers must parse it before doing arithmetic.
	 */
	String totalpage ;
    	ArrayList typelist ;//类型集合
    	ArrayList actitiveinfolist ;//活动集合
	public String getTotalpage() {
		return totalpage;
	}
	public ArrayList getTypelist() {
		return typelist;
	}
	public ArrayList getActitiveinfolist() {
		return actitiveinfolist;
	}
	public void setTotalpage(String totalpage) {
		this.totalpage = totalpage;
	}
	public void setTypelist(ArrayList typelist) {
		this.typelist = typelist;
	}
	public void setActitiveinfolist(ArrayList actitiveinfolist) {
		this.actitiveinfolist = actitiveinfolist;
	}
	@Override
	public String toString() {
		return "ActiviteList [totalpage=" + totalpage + ", typelist="
				+ typelist + ", actitiveinfolist=" + actitiveinfolist + "]";
	}
	
	
}
