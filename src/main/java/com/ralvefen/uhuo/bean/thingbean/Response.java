/*
 * Holds one reply under a posted item: String fields for ids, text, time, name and picture, plus
 * is_main and a raw list, issuerlist. Values pass through setters and getters unchanged, with no
 * validation. is_main is plain text, so the meaning of its values rests with whoever sets and
 * reads it. Every field is null until set.
 */
package com.ralvefen.uhuo.bean.thingbean;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

/**
 * @ClassName：Response.java
 * @Description：该bean是发布信息回复的内容的bean
 */
public class Response extends Basebean {

	private static final long serialVersionUID = 1L;
	/**
	 * 上传的id
	 */
	String info_id;
	/**
	 * 回复的内容
	 */
	String context;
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
	 * 回复者的图片
	 */
	String responser_pic;
	/**
	 * 发布人是主人还是回复的人是主人
	 */
	String is_main;
	/**
	 * 是每次回复，发布人的回复数组
	 */
	ArrayList issuerlist;

	/**
	 * The reply text lives in the field named context, and these accessors are its only named
	 * access point.
	 */
	public String getContext() {
		return context;
	}

	public String getInfo_id() {
		return info_id;
	}

	public String getIs_main() {
		return is_main;
	}

	/**
	 * Returns the same list object that was set, so the caller's edits change this response's
	 * list. The result is null if setIssuerlist never ran.
	 */
	public ArrayList getIssuerlist() {
		return issuerlist;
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

	public String getResponser_pic() {
		return responser_pic;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public void setInfo_id(String info_id) {
		this.info_id = info_id;
	}

	public void setIs_main(String is_main) {
		this.is_main = is_main;
	}

	/**
	 * Stores the list by reference with no copy. Elements are untyped, so any object may be added.
	 */
	public void setIssuerlist(ArrayList issuerlist) {
		this.issuerlist = issuerlist;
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

	public void setResponser_pic(String responser_pic) {
		this.responser_pic = responser_pic;
	}

	@Override
	public String toString() {
		// issuerlist prints through its own toString, which prints each element in turn. A null
		// list prints as null.
		return "Response [info_id=" + info_id + ", response_id=" + response_id
				+ ", is_main=" + is_main + ", context=" + context
				+ ", response_uname=" + response_uname + ", response_time="
				+ response_time + ", responser_pic=" + responser_pic
				+ ", issuerlist=" + issuerlist + "]";
	}

}
