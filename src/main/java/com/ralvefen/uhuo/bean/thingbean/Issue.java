/*
 * Holds one entry of a listing as eleven String fields, each written only by its own setter and
 * read back unchanged by its getter, with no parsing, checks or defaults. Counts such as
 * collect_count and reply_count, and the two times, are kept as text, so any arithmetic or date
 * handling must parse them first. Every field is null until its setter runs.
 */
package com.ralvefen.uhuo.bean.thingbean;

import com.ralvefen.uhuo.bean.Basebean;

/**
 *@ClassName：Issue.java
 *@Description：该javabean是响应信息的bean
 */
public class Issue extends Basebean{

	/**
	 * Fixed version tag for Java serialization: a stored form reads back only while this value
	 * matches the one it was written with.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 *收藏次数
	 */
	String collect_count;
	/**
	 * 是否免费
	 */
	String is_free;
	/**
	 * 发布者名称
	 */
	String issue_name;
	/**
	 * 发布信息的状态
	 */
	String issue_state;
	/**
	 * 信息的id
	 */
	String issue_thing_id;
	/**
	 * 最后一次回复的时间
	 */
	String last_issue_time;
	/**
	 * 该详细信息的回复数量
	 */
	String reply_count;
	/**
	 * 该详细信息的未读的回复数量
	 */
	String reply_unread_count;
	/**
	 * 信息的内容
	 */
	String thing_content;
	/**
	 * 发布的头像的名字
	 */
	String thing_pic;
	/**
	 * 信息发布的时间
	 */
	String thing_up_time;
	
	/**
	 * Getters return the stored text as is, so null or an empty string reaches the caller
	 * unchanged. The fields are package-private, so code in this package can also read them
	 * directly.
	 */
	public String getCollect_count() {
		return collect_count;
	}
	public String getIs_free() {
		return is_free;
	}
	public String getIssue_name() {
		return issue_name;
	}
	public String getIssue_state() {
		return issue_state;
	}
	public String getIssue_thing_id() {
		return issue_thing_id;
	}
	public String getLast_issue_time() {
		return last_issue_time;
	}
	public String getReply_count() {
		return reply_count;
	}
	public String getReply_unread_count() {
		return reply_unread_count;
	}
	public String getThing_content() {
		return thing_content;
	}
	public String getThing_pic() {
		return thing_pic;
	}
	public String getThing_up_time() {
		return thing_up_time;
	}
	/**
	 * Setters accept any value, null included, and overwrite the previous one without checks.
	 */
	public void setCollect_count(String collect_count) {
		this.collect_count = collect_count;
	}
	public void setIs_free(String is_free) {
		this.is_free = is_free;
	}
	public void setIssue_name(String issue_name) {
		this.issue_name = issue_name;
	}
	public void setIssue_state(String issue_state) {
		this.issue_state = issue_state;
	}
	public void setIssue_thing_id(String issue_thing_id) {
		this.issue_thing_id = issue_thing_id;
	}
	public void setLast_issue_time(String last_issue_time) {
		this.last_issue_time = last_issue_time;
	}
	public void setReply_count(String reply_count) {
		this.reply_count = reply_count;
	}
	public void setReply_unread_count(String reply_unread_count) {
		this.reply_unread_count = reply_unread_count;
	}
	public void setThing_content(String thing_content) {
		this.thing_content = thing_content;
	}
	public void setThing_pic(String thing_pic) {
		this.thing_pic = thing_pic;
	}
	public void setThing_up_time(String thing_up_time) {
		this.thing_up_time = thing_up_time;
	}
	@Override
	public String toString() {
		// Fields are printed in a different order than they are declared, starting with
		// issue_thing_id. A null field prints as the word null through string concatenation.
		return "Issue [issue_thing_id=" + issue_thing_id + ", thing_content="
				+ thing_content + ", thing_pic=" + thing_pic
				+ ", thing_up_time=" + thing_up_time + ", last_issue_time="
				+ last_issue_time + ", collect_count=" + collect_count
				+ ", reply_count=" + reply_count + ", issue_state="
				+ issue_state + ", issue_name=" + issue_name + ", is_free="
				+ is_free + ", reply_unread_count=" + reply_unread_count + "]";
	}
}
