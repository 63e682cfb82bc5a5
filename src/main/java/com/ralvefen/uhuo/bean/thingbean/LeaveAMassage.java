/*
 * Holds one reply to a posted item as seven package-private String fields, set and read through
 * accessors that copy nothing and check nothing. It carries the item it belongs to in
 * issue_thing_id and the replying user's data in up_id and response_uname. The reply time is kept
 * as text.
 */
package com.ralvefen.uhuo.bean.thingbean;

import com.ralvefen.uhuo.bean.Basebean;

/**
 * @ClassName：LeaveAMassage.java
 * @Description：该bean是发布信息回复的内容的bean
 */
public class LeaveAMassage extends Basebean {

	private static final long serialVersionUID = 1L;
	/**
	 * content and is_private have no description. is_private is a String, so any value, null
	 * included, is stored as given, and no true or false meaning is enforced here.
	 */
	String content;

	String is_private;
	/**
	 * 上传的id
	 */

	String issue_thing_id;
	/**
	 * 回复的id
	 */
	String response_id;
	/**
	 * 回复的时间
	 */
	String response_time;
	/**
	 * 回复的名字
	 */
	String response_uname;
	/**
	 * 用户的id
	 */
	String up_id;

	public String getContent() {
		return content;
	}

	public String getIs_private() {
		return is_private;
	}

	public String getIssue_thing_id() {
		return issue_thing_id;
	}

	public String getResponse_id() {
		return response_id;
	}

	public String getResponse_time() {
		return response_time;
	}

	public String getResponse_uname() {
		return response_uname;
	}

	public String getUp_id() {
		return up_id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setIs_private(String is_private) {
		this.is_private = is_private;
	}

	public void setIssue_thing_id(String issue_thing_id) {
		this.issue_thing_id = issue_thing_id;
	}

	public void setResponse_id(String response_id) {
		this.response_id = response_id;
	}

	public void setResponse_time(String response_time) {
		this.response_time = response_time;
	}

	public void setResponse_uname(String response_uname) {
		this.response_uname = response_uname;
	}

	public void setUp_id(String up_id) {
		this.up_id = up_id;
	}

	@Override
	public String toString() {
		// Starts with issue_thing_id and up_id rather than following declaration order. Unset
		// fields print as null.
		return "LeaveAMassage [issue_thing_id=" + issue_thing_id + ", up_id="
				+ up_id + ", content=" + content + ", is_private=" + is_private
				+ ", response_id=" + response_id + ", response_uname="
				+ response_uname + ", response_time=" + response_time + "]";
	}
}
