/*
 * Holds the data for publishing an item as eight package-private String fields with no
 * descriptions, set and read through plain accessors with no checks. phone and issuer_phone_state
 * are separate values, and nothing here links them. thing_up_time is text, so whoever needs a time
 * must parse it. All fields start as null.
 */
package com.ralvefen.uhuo.bean.thingbean;

import com.ralvefen.uhuo.bean.Basebean;

/**
 *@ClassName：ThingIssue.java
 *@Description：发布信息的bean
 */
public class ThingIssue extends Basebean{

	/**
	 * Fixed version tag for Java serialization: a stored form reads back only while this value
	 * matches the one it was written with.
	 */
	private static final long serialVersionUID = 1L;
	String userid;
	String phone ;
	String is_free;
	String issue_name;
	String thing_up_time;
	String thing_content;
	String issuer_phone_state;
	String issue_thing_id;
	/**
	 * Getters return the stored value itself. An unset field comes back as null.
	 */
	public String getIs_free() {
		return is_free;
	}
	public String getIssue_name() {
		return issue_name;
	}
	public String getIssue_thing_id() {
		return issue_thing_id;
	}
	public String getIssuer_phone_state() {
		return issuer_phone_state;
	}
	public String getPhone() {
		return phone;
	}
	public String getThing_content() {
		return thing_content;
	}
	public String getThing_up_time() {
		return thing_up_time;
	}
	public String getUserid() {
		return userid;
	}
	/**
	 * Setters overwrite without validation, so empty or null values are accepted.
	 */
	public void setIs_free(String is_free) {
		this.is_free = is_free;
	}
	public void setIssue_name(String issue_name) {
		this.issue_name = issue_name;
	}
	public void setIssue_thing_id(String issue_thing_id) {
		this.issue_thing_id = issue_thing_id;
	}
	public void setIssuer_phone_state(String issuer_phone_state) {
		this.issuer_phone_state = issuer_phone_state;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setThing_content(String thing_content) {
		this.thing_content = thing_content;
	}
	public void setThing_up_time(String thing_up_time) {
		this.thing_up_time = thing_up_time;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	@Override
	public String toString() {
		// Follows declaration order, from userid through issue_thing_id. Null fields print as
		// null.
		return "ThingIssue [userid=" + userid + ", phone=" + phone
				+ ", is_free=" + is_free + ", issue_name=" + issue_name
				+ ", thing_up_time=" + thing_up_time + ", thing_content="
				+ thing_content + ", issuer_phone_state=" + issuer_phone_state
				+ ", issue_thing_id=" + issue_thing_id + "]";
	}

}
