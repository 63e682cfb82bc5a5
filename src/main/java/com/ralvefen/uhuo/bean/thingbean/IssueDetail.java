/*
 * Holds the full view of one posted item as String fields plus two untyped lists, piclist and
 * responselist, filled only through setters and read back unchanged. It shares many field names
 * with Issue but has no reply_unread_count or thing_pic, and it adds fields for privacy, phone,
 * picture, private count and paging. Counts, times and totalpage are still text that callers must
 * parse. The lists are raw ArrayList, so nothing checks their element type. Every field is null
 * until its setter runs.
 */
package com.ralvefen.uhuo.bean.thingbean;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

/**
 *@ClassName：IssueDetail.java
 *@Description：详细信息的bean
 */
public class IssueDetail extends Basebean{
	/**
	 * Fixed version tag for Java serialization: a stored form reads back only while this value
	 * matches the one it was written with.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Sets nothing, so an instance built here starts with every field null. Because it is declared
	 * explicitly, the class keeps a no-argument constructor even if constructors with parameters
	 * are added.
	 */
	public IssueDetail(){
		
	}

	/**
	 * 收藏次数
	 */
	String collect_count;
	/**
	 * 是否免费
	 */
	String is_free;
	/**
	 * 是否是隐私的
	 */
	String is_private;
	/**
	 * 发布者的名字
	 */
	String issue_name;
	/**
	 * 发布的图片
	 */
	String issue_pic;
	/**
	 * 发布状态
	 */
	String issue_state;
	/**
	 * 发布信息的id
	 */
	String issue_thing_id;
	/**
	 * 发布者的电话
	 */
	String issuer_phone;
	/**
	 * 发布者手机的状态
	 */
	String issuer_phone_state;
	/**
	 * 最后一次评论的时间
	 */
	String last_issue_time;
	/**
	 * 图片的列表
	 */
	ArrayList piclist;
	/**
	 * 私信的数量
	 */
	String private_count;
	/**
	 * 回复的次数
	 */
	String reply_count;
	/**
	 * 回复的列表
	 */
	ArrayList responselist;
	/**
	 * 发布信息详细内容
	 */
	String thing_content;
	/**
	 * 信息的发布时间
	 */
	String thing_up_time;
	/**
	 * 总页数
	 */
	String totalpage;
	public String getCollect_count() {
		return collect_count;
	}
	public String getIs_free() {
		return is_free;
	}
	public String getIs_private() {
		return is_private;
	}
	public String getIssue_name() {
		return issue_name;
	}
	public String getIssue_pic() {
		return issue_pic;
	}
	public String getIssue_state() {
		return issue_state;
	}
	public String getIssue_thing_id() {
		return issue_thing_id;
	}
	public String getIssuer_phone() {
		return issuer_phone;
	}
	public String getIssuer_phone_state() {
		return issuer_phone_state;
	}
	public String getLast_issue_time() {
		return last_issue_time;
	}
	/**
	 * Returns the stored list itself, not a copy, so a caller that adds or removes elements
	 * changes this object. The result is null if setPiclist was never called.
	 */
	public ArrayList getPiclist() {
		return piclist;
	}
	public String getPrivate_count() {
		return private_count;
	}
	public String getReply_count() {
		return reply_count;
	}
	/**
	 * Same as getPiclist: this is the live list, or null if it was never set.
	 */
	public ArrayList getResponselist() {
		return responselist;
	}
	public String getThing_content() {
		return thing_content;
	}
	public String getThing_up_time() {
		return thing_up_time;
	}
	public String getTotalpage() {
		return totalpage;
	}
	public void setCollect_count(String collect_count) {
		this.collect_count = collect_count;
	}
	public void setIs_free(String is_free) {
		this.is_free = is_free;
	}
	public void setIs_private(String is_private) {
		this.is_private = is_private;
	}
	public void setIssue_name(String issue_name) {
		this.issue_name = issue_name;
	}
	public void setIssue_pic(String issue_pic) {
		this.issue_pic = issue_pic;
	}
	public void setIssue_state(String issue_state) {
		this.issue_state = issue_state;
	}
	public void setIssue_thing_id(String issue_thing_id) {
		this.issue_thing_id = issue_thing_id;
	}
	public void setIssuer_phone(String issuer_phone) {
		this.issuer_phone = issuer_phone;
	}
	public void setIssuer_phone_state(String issuer_phone_state) {
		this.issuer_phone_state = issuer_phone_state;
	}
	public void setLast_issue_time(String last_issue_time) {
		this.last_issue_time = last_issue_time;
	}
	/**
	 * Keeps the caller's list by reference, so later changes made through the caller's variable
	 * show up here too. Passing null clears the field.
	 */
	public void setPiclist(ArrayList piclist) {
		this.piclist = piclist;
	}
	public void setPrivate_count(String private_count) {
		this.private_count = private_count;
	}
	public void setReply_count(String reply_count) {
		this.reply_count = reply_count;
	}
	/**
	 * Keeps the caller's list by reference, as setPiclist does. Elements are not checked, so any
	 * object type can be placed in it.
	 */
	public void setResponselist(ArrayList responselist) {
		this.responselist = responselist;
	}
	public void setThing_content(String thing_content) {
		this.thing_content = thing_content;
	}
	public void setThing_up_time(String thing_up_time) {
		this.thing_up_time = thing_up_time;
	}
	public void setTotalpage(String totalpage) {
		this.totalpage = totalpage;
	}
	@Override
	public String toString() {
		// Both lists print through ArrayList.toString, which wraps each element's own toString
		// text in brackets. An empty list prints as [] and an unset one as null.
		return "IssueDetail [issue_thing_id=" + issue_thing_id
				+ ", thing_content=" + thing_content + ", thing_up_time="
				+ thing_up_time + ", last_issue_time=" + last_issue_time
				+ ", collect_count=" + collect_count + ", reply_count="
				+ reply_count + ", issue_state=" + issue_state + ", issue_name="
				+ issue_name + ", is_free=" + is_free + ", totalpage="
				+ totalpage + ", private_count=" + private_count
				+ ", issue_pic=" + issue_pic + ", is_private=" + is_private
				+ ", issuer_phone=" + issuer_phone + ", issuer_phone_state="
				+ issuer_phone_state + ", piclist=" + piclist
				+ ", responselist=" + responselist + "]";
	}
}
