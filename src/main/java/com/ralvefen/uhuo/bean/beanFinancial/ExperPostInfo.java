/*
 * Pairs a list of post types with a list of posts, both raw ArrayLists stored by reference. Unlike
 * the paged beans, it carries no page count.
 */
package com.ralvefen.uhuo.bean.beanFinancial;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

public class ExperPostInfo extends Basebean{
	private static final long serialVersionUID = 1L;
	ArrayList typelist ;//发布类型
    ArrayList postlist ;//发布帖子信息
	public ArrayList getTypelist() {
		return typelist;
	}
	public ArrayList getPostlist() {
		return postlist;
	}
	public void setTypelist(ArrayList typelist) {
		this.typelist = typelist;
	}
	public void setPostlist(ArrayList postlist) {
		this.postlist = postlist;
	}
	@Override
	public String toString() {
		return "ExperPostInfo [typelist=" + typelist + ", postlist=" + postlist
				+ "]";
	}
    
	
}
