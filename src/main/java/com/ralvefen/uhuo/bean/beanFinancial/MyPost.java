/*
 * Holds one page of posts: a total page count string and a raw post list that is stored and
 * returned by reference without copying.
 */
package com.ralvefen.uhuo.bean.beanFinancial;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

public class MyPost extends Basebean{
	private static final long serialVersionUID = 1L;
	String totalpage ;//总页数
    ArrayList postlist ;//帖子实体
	public String getTotalpage() {
		return totalpage;
	}
	public ArrayList getPostlist() {
		return postlist;
	}
	public void setTotalpage(String totalpage) {
		this.totalpage = totalpage;
	}
	public void setPostlist(ArrayList postlist) {
		this.postlist = postlist;
	}
	@Override
	public String toString() {
		return "MyPost [totalpage=" + totalpage + ", postlist=" + postlist
				+ "]";
	}
	
	
}
