/*
 * Describes a single post in full: id, sub id, content, author, time, state, collect count, public
 * and top flags, maintainer name and a raw list of replies. Compared with Post, it adds sub_id,
 * is_public, is_top and replyinfo. It also names the author id issuer_id and the time issue_time,
 * so code copying between the two must map those names by hand. Its maintainer field is opr_name,
 * while Post uses responser.
 */
package com.ralvefen.uhuo.bean.beanFinancial;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

public class PostDetail extends Basebean{
	private static final long serialVersionUID = 1L;
	String post_id;//帖子id
	String sub_id;
	String content;//内容
	String issuer_id;//作者id
	String issuer_name;//作者姓名
	String issue_time;//发帖时间
	String post_state;//状态
	String collect_count;//收藏数量
	/**
	 * The public and top flags are strings, and the class fixes no values for them.
	 */
	String is_public;//是否公开
	String is_top;//是否置顶
	String opr_name;//维护人
	/**
	 * Raw reply list: elements need casting, and the list is stored by reference, so edits through
	 * getReplyinfo change this bean.
	 */
	ArrayList replyinfo;//回复信息集合
	
	public String getPost_id() {
		return post_id;
	}
	public String getSub_id() {
		return sub_id;
	}
	public String getContent() {
		return content;
	}
	public String getIssuer_id() {
		return issuer_id;
	}
	public String getIssuer_name() {
		return issuer_name;
	}
	public String getIssue_time() {
		return issue_time;
	}
	public String getPost_state() {
		return post_state;
	}
	public String getCollect_count() {
		return collect_count;
	}
	public String getIs_public() {
		return is_public;
	}
	public String getIs_top() {
		return is_top;
	}
	public String getOpr_name() {
		return opr_name;
	}
	public ArrayList getReplyinfo() {
		return replyinfo;
	}
	public void setPost_id(String post_id) {
		this.post_id = post_id;
	}
	public void setSub_id(String sub_id) {
		this.sub_id = sub_id;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setIssuer_id(String issuer_id) {
		this.issuer_id = issuer_id;
	}
	public void setIssuer_name(String issuer_name) {
		this.issuer_name = issuer_name;
	}
	public void setIssue_time(String issue_time) {
		this.issue_time = issue_time;
	}
	public void setPost_state(String post_state) {
		this.post_state = post_state;
	}
	public void setCollect_count(String collect_count) {
		this.collect_count = collect_count;
	}
	public void setIs_public(String is_public) {
		this.is_public = is_public;
	}
	public void setIs_top(String is_top) {
		this.is_top = is_top;
	}
	public void setOpr_name(String opr_name) {
		this.opr_name = opr_name;
	}
	public void setReplyinfo(ArrayList replyinfo) {
		this.replyinfo = replyinfo;
	}
	/**
	 * Prints every field, including replyinfo, whose elements contribute their own toString
	 * output.
	 */
	@Override
	public String toString() {
		return "PostDetail [post_id=" + post_id + ", sub_id=" + sub_id
				+ ", content=" + content + ", issuer_id=" + issuer_id
				+ ", issuer_name=" + issuer_name + ", issue_time=" + issue_time
				+ ", post_state=" + post_state + ", collect_count="
				+ collect_count + ", is_public=" + is_public + ", is_top="
				+ is_top + ", opr_name=" + opr_name + ", replyinfo="
				+ replyinfo + "]";
	}
	
	
}
