/*
 * Holds one page of collected posts together with the total page count and two counters for
 * answered and unanswered posts. All counts are strings, so a caller summing them must parse them
 * first: "3" + "4" concatenates to "34", not 7.
 */
package com.ralvefen.uhuo.bean.beanFinancial;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

public class MyCollect extends Basebean{
	private static final long serialVersionUID = 1L;
	String totalpage ;
    	/**
    	 * Raw list, stored and returned by reference, so elements need a cast.
    	 */
    	ArrayList postlist ;
    	String isanswer_count ;
    	String notanswer_count ;
		public String getTotalpage() {
			return totalpage;
		}
		public ArrayList getPostlist() {
			return postlist;
		}
		public String getIsanswer_count() {
			return isanswer_count;
		}
		public String getNotanswer_count() {
			return notanswer_count;
		}
		public void setTotalpage(String totalpage) {
			this.totalpage = totalpage;
		}
		public void setPostlist(ArrayList postlist) {
			this.postlist = postlist;
		}
		public void setIsanswer_count(String isanswer_count) {
			this.isanswer_count = isanswer_count;
		}
		public void setNotanswer_count(String notanswer_count) {
			this.notanswer_count = notanswer_count;
		}
		@Override
		public String toString() {
			return "MyCollect [totalpage=" + totalpage + ", postlist="
					+ postlist + ", isanswer_count=" + isanswer_count
					+ ", notanswer_count=" + notanswer_count + "]";
		}
    	
	
}
