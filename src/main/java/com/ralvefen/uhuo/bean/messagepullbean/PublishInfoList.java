/*
 * Bundles a type list, a total page count and a list of published entries for one paged result,
 * with no link enforced between them.
 */
package com.ralvefen.uhuo.bean.messagepullbean;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

public class PublishInfoList extends Basebean {
	private static final long serialVersionUID = 1L;
	
	ArrayList typelist;
	/**
	 * The page count is a String, so callers must parse it before doing arithmetic; a null or
	 * non-numeric value is not caught here.
	 */
	String totalpage;
	ArrayList publishlist;
	
    public PublishInfoList() {
		super();
	}
    
    
    /**
     * Returns the list instance itself, so edits through it change this bean.
     */
    public ArrayList getPublishlist() {
		return publishlist;
	}
    public String getTotalpage() {
		return totalpage;
	}
    public ArrayList getTypelist() {
		return typelist;
	}
    public void setPublishlist(ArrayList publishlist) {
		this.publishlist = publishlist;
	}
    public void setTotalpage(String totalpage) {
		this.totalpage = totalpage;
	}
    public void setTypelist(ArrayList typelist) {
		this.typelist = typelist;
	}
	
    @Override
    public String toString() {
        return "publishInfoList [typelist=" + typelist + ", totalpage="
				+ totalpage + ", publishlist=" + publishlist + "]";
    }
}
