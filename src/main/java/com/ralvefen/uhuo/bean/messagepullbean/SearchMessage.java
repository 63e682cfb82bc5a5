/*
 * Holds a search result as a raw list of entries plus the total page count, both stored and
 * returned unchanged.
 */
package com.ralvefen.uhuo.bean.messagepullbean;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

public class SearchMessage extends Basebean {
	private static final long serialVersionUID = 1L;

	private ArrayList publish_list;
	/**
	 * This is text, not a number, so parse it before comparing it with a page index.
	 */
	private String totalpage;

	public SearchMessage() {
		super();
	}

	public ArrayList getPublish_list() {
		return publish_list;
	}

	public String getTotalpage() {
		return totalpage;
	}

	public void setPublish_list(ArrayList publish_list) {
		this.publish_list = publish_list;
	}

	public void setTotalpage(String totalpage) {
		this.totalpage = totalpage;
	}

	@Override
	public String toString() {
		return "SearchMessage [publish_list=" + publish_list + ", totalpage="
				+ totalpage + "]";
	}

}
