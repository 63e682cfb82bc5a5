/*
 * Carries two raw lists side by side, one for the picture layer and one for the menu layer, and
 * toString prints both of them.
 */
package com.ralvefen.uhuo.bean.messagepullbean;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

/**
 * 文件名：CenterMenu.java
 * 功能：服务器返回数据
 * 
 */
public class CenterMenu extends Basebean {

	private static final long serialVersionUID = 1L;
	/**
	 * 广告层
	 */
	private ArrayList piclist;
	/**
	 * 所有菜单内容层
	 */

	private ArrayList center_menu_List;

	public CenterMenu() {
		super();
	}

	public ArrayList getCenter_menu_List() {
		return center_menu_List;
	}

	public ArrayList getPiclist() {
		return piclist;
	}

	/**
	 * Keeps the caller's list reference, and the getters hand back that same instance, so the
	 * caller and this bean share any later changes.
	 */
	public void setCenter_menu_List(ArrayList center_menu_List) {
		this.center_menu_List = center_menu_List;
	}

	public void setPiclist(ArrayList piclist) {
		this.piclist = piclist;
	}

	@Override
	public String toString() {
		return "CenterMenu [piclist=" + piclist + ", center_menu_List="
				+ center_menu_List + "]";
	}
}
