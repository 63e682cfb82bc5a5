/*
 * Pairs a picture list with a list of published entries, both raw ArrayLists that the getters and
 * setters share by reference.
 */
package com.ralvefen.uhuo.bean.messagepullbean;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

public class FoodShop extends Basebean {
	private static final long serialVersionUID = 1L;
	
		/**
		 * These fields have package access, so code in this package may bypass the accessors, and
		 * their element types are unchecked.
		 */
		ArrayList pic_list;
		ArrayList publishlist;
		
	    public FoodShop() {
			super();
		}
	    
	    public ArrayList getPic_list() {
			return pic_list;
		}
	    public ArrayList getPublishlist() {
			return publishlist;
		}
	    public void setPic_list(ArrayList pic_list) {
			this.pic_list = pic_list;
		}
	    public void setPublishlist(ArrayList publishlist) {
			this.publishlist = publishlist;
		}

		@Override
	    public String toString() {
	        return "FoodShop [pic_list=" + pic_list + ", publishlist="
					+ publishlist + "]";
	    }
}
