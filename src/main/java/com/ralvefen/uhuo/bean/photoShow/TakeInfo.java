/*
 * Holds one photo record: who posted it, their contact details and whether calling them is
 * allowed, when it was taken, its review state, image address, developer and community ids, text
 * content and its own id. Every value is text with a plain getter and setter, and toString lists
 * them all.
 */
package com.ralvefen.uhuo.bean.photoShow;

import com.ralvefen.uhuo.bean.Basebean;

public class TakeInfo extends Basebean {
	private static final long serialVersionUID = 1L;

	private String userid;//用户ID
	private String uhead;//用户头像
	private String uname;//用户姓名
	private String phone;//用户电话
	/**
	 * Kept as the text "1" or "0" as described; nothing here checks the value, so any other string
	 * passes through unchanged.
	 */
	private String is_phone;//是否可拨号（1表示可拨号；0表示不可拨号）
	private String t_time;//拍摄时间
	/**
	 * Unlike the other fields, this one starts as "1" rather than null, so a new record reads as
	 * fully approved until setT_state replaces it; passing null later makes it null again.
	 */
	private String t_state = "1";//默认审核状态为审核全部通过
	private String pic_url;//图片地址
	private String developer;//开发商id
	private String community_id;//小区id
	private String t_content;//拍摄内容
	private String take_pic_id;//拍摄id
	
	public String getCommunity_id() {
		return community_id;
	}
	public String getDeveloper() {
		return developer;
	}
	public String getIs_phone() {
		return is_phone;
	}
	public String getPhone() {
		return phone;
	}
	public String getPic_url() {
		return pic_url;
	}
	public String getT_content() {
		return t_content;
	}
	public String getT_state() {
		return t_state;
	}
	public String getT_time() {
		return t_time;
	}
	public String getTake_pic_id() {
		return take_pic_id;
	}
	public String getUhead() {
		return uhead;
	}
	public String getUname() {
		return uname;
	}
	public String getUserid() {
		return userid;
	}
	public void setCommunity_id(String community_id) {
		this.community_id = community_id;
	}
	public void setDeveloper(String developer) {
		this.developer = developer;
	}
	public void setIs_phone(String is_phone) {
		this.is_phone = is_phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}
	public void setT_content(String t_content) {
		this.t_content = t_content;
	}
	public void setT_state(String t_state) {
		this.t_state = t_state;
	}
	public void setT_time(String t_time) {
		this.t_time = t_time;
	}
	public void setTake_pic_id(String take_pic_id) {
		this.take_pic_id = take_pic_id;
	}
	public void setUhead(String uhead) {
		this.uhead = uhead;
	}
	public void setUname(String uname) {
		this.uname = uname;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	@Override
	public String toString() {
		return "TakeInfo [userid=" + userid + ", uhead=" + uhead + ", uname="
				+ uname + ", phone=" + phone + ", is_phone=" + is_phone
				+ ", t_time=" + t_time + ", t_state=" + t_state + ", pic_url="
				+ pic_url + ", developer=" + developer + ", community_id="
				+ community_id + ", t_content=" + t_content + ", take_pic_id="
				+ take_pic_id + "]";
	}
	

}
