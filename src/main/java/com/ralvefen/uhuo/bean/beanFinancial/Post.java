/*
 * Describes one post in a listing, all as strings: id, content, author id and name, time, collect
 * count, state, maintainer and whether it is collected. Accessors only store and return values, so
 * fields such as is_collect keep whatever encoding the producer used. collect_count has to be
 * parsed before it can be used as a number.
 */
package com.ralvefen.uhuo.bean.beanFinancial;

import com.ralvefen.uhuo.bean.Basebean;

public class Post extends Basebean{
	private static final long serialVersionUID = 1L;
	String post_id;//帖子id
	String content;//内容
	String issuerid;//作者id
	String issuer_name;//作者姓名
	String issuer_time;//发帖时间
	String collect_count;//收藏数量
	String post_state;//状态
	String responser;//维护人
	/**
	 * The collected flag is text, not boolean, so compare its value explicitly instead of assuming
	 * true or false.
	 */
	String is_collect;//是否收藏
	public String getPost_id() {
		return post_id;
	}
	public String getContent() {
		return content;
	}
	public String getIssuerid() {
		return issuerid;
	}
	public String getIssuer_name() {
		return issuer_name;
	}
	public String getIssuer_time() {
		return issuer_time;
	}
	public String getCollect_count() {
		return collect_count;
	}
	public String getPost_state() {
		return post_state;
	}
	public String getResponser() {
		return responser;
	}
	public String getIs_collect() {
		return is_collect;
	}
	public void setPost_id(String post_id) {
		this.post_id = post_id;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setIssuerid(String issuerid) {
		this.issuerid = issuerid;
	}
	public void setIssuer_name(String issuer_name) {
		this.issuer_name = issuer_name;
	}
	public void setIssuer_time(String issuer_time) {
		this.issuer_time = issuer_time;
	}
	public void setCollect_count(String collect_count) {
		this.collect_count = collect_count;
	}
	public void setPost_state(String post_state) {
		this.post_state = post_state;
	}
	public void setResponser(String responser) {
		this.responser = responser;
	}
	public void setIs_collect(String is_collect) {
		this.is_collect = is_collect;
	}
	/**
	 * toString leaves out is_collect, so logged output never shows the collected flag.
	 */
	@Override
	public String toString() {
		return "Post [post_id=" + post_id + ", content=" + content
				+ ", issuerid=" + issuerid + ", issuer_name=" + issuer_name
				+ ", issuer_time=" + issuer_time + ", collect_count="
				+ collect_count + ", post_state=" + post_state + ", responser="
				+ responser + "]";
	}

	

	
}
