/*
 * Holds one page of a comment listing: the total page count as text and an untyped list of
 * comments, with getters, setters and a debug toString.
 */
package com.ralvefen.uhuo.bean.actititive;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

public class ActitiveCommList extends Basebean{
	private static final long serialVersionUID = 1L;
	String totalpage ;//总页数
	/**
	 * Raw ArrayList, so element types are not checked and callers must cast each element.
	 */
	ArrayList commentlist ;//评论列表
    	public ArrayList getCommentlist() {
		return commentlist;
	}
	public String getTotalpage() {
		return totalpage;
	}
	public void setCommentlist(ArrayList commentlist) {
		this.commentlist = commentlist;
	}
	public void setTotalpage(String totalpage) {
		this.totalpage = totalpage;
	}
	@Override
	public String toString() {
		return "ActitiveCommList [totalpage=" + totalpage + ", commentList="
				+ commentlist + "]";
	}
    	
	
}
