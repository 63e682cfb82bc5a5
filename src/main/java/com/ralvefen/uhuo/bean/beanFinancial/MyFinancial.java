/*
 * Holds two counts, published and collected, as strings with plain getters and setters.
 */
package com.ralvefen.uhuo.bean.beanFinancial;

import com.ralvefen.uhuo.bean.Basebean;

public class MyFinancial extends Basebean{
	private static final long serialVersionUID = 1L;
	String issue_count;//发布数量
    String collect_count;//收藏数量
	public String getIssue_count() {
		return issue_count;
	}
	public String getCollect_count() {
		return collect_count;
	}
	public void setIssue_count(String issue_count) {
		this.issue_count = issue_count;
	}
	public void setCollect_count(String collect_count) {
		this.collect_count = collect_count;
	}
	/**
	 * The toString label is My_Financial, not the class name, so search logs for that label.
	 */
	@Override
	public String toString() {
		return "My_Financial [issue_count=" + issue_count
				+ ", collect_count=" + collect_count + "]";
	}
    
	
}
