/*
 * Wraps one page of published entries together with the total page count as a String, with no
 * check that the two agree.
 */
package com.ralvefen.uhuo.bean.messagepullbean;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

public class PublishMsgList extends Basebean{

	private static final long serialVersionUID = 1L;
	
	String totalpage;
	/**
	 * Raw list shared by reference, so the getter's result and the setter's argument are the same
	 * object as the stored field.
	 */
	ArrayList publishlist;
	
	public PublishMsgList() {
		super();
	}

	public ArrayList getPublishlist() {
		return publishlist;
	}

	public String getTotalpage() {
		return totalpage;
	}

	public void setPublishlist(ArrayList publishlist) {
		this.publishlist = publishlist;
	}

	public void setTotalpage(String totalpage) {
		this.totalpage = totalpage;
	}
	@Override
	public String toString() {
		return "PublishMsgList [totalpage=" + totalpage + ", publishlist="
				+ publishlist + "]";
	}
	

}
