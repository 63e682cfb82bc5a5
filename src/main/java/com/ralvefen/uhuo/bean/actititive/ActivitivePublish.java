/*
 * Collects the fields of an activity to publish, all as strings: community, poster id and name,
 * activity name and note, start time, type, phone, a phone-visibility flag, place and merchant
 * name. Values are set one at a time through setters and read back unchanged. Nothing is
 * validated, trimmed or defaulted, so any field that was never set stays null. toString lists
 * every field in declaration order.
 */
package com.ralvefen.uhuo.bean.actititive;

import com.ralvefen.uhuo.bean.Basebean;

public class ActivitivePublish extends Basebean{
	private static final long serialVersionUID = 1L;
	String communityid;//小区号
	String userid;//发帖人id
	String uname;//发帖人姓名
	String a_name;//活动名
	String a_description;//活动备注
	/**
	 * The start time is a free-form string, and no date format is enforced here.
	 */
	String a_starttime;//开始时间
	String type_id;//活动类型
	String user_phone;//电话
	/**
	 * The visibility flag is stored as text rather than boolean, so producer and consumer must
	 * agree on its encoding.
	 */
	String is_open_hpone;//是否公开电话号
	/**
	 * Spelled a_adress here, while the activity detail bean uses a_address, so copying between the
	 * two needs an explicit mapping.
	 */
	String a_adress;//活动地点
	String a_contactor;//商家名
	public String getCommunityid() {
		return communityid;
	}
	public String getUserid() {
		return userid;
	}
	public String getUname() {
		return uname;
	}
	public String getA_name() {
		return a_name;
	}
	public String getA_description() {
		return a_description;
	}
	public String getA_starttime() {
		return a_starttime;
	}
	public String getType_id() {
		return type_id;
	}
	public String getUser_phone() {
		return user_phone;
	}
	public String getIs_open_hpone() {
		return is_open_hpone;
	}
	public String getA_adress() {
		return a_adress;
	}
	public String getA_contactor() {
		return a_contactor;
	}
	public void setCommunityid(String communityid) {
		this.communityid = communityid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public void setUname(String uname) {
		this.uname = uname;
	}
	public void setA_name(String a_name) {
		this.a_name = a_name;
	}
	public void setA_description(String a_description) {
		this.a_description = a_description;
	}
	public void setA_starttime(String a_starttime) {
		this.a_starttime = a_starttime;
	}
	public void setType_id(String type_id) {
		this.type_id = type_id;
	}
	public void setUser_phone(String user_phone) {
		this.user_phone = user_phone;
	}
	public void setIs_open_hpone(String is_open_hpone) {
		this.is_open_hpone = is_open_hpone;
	}
	public void setA_adress(String a_adress) {
		this.a_adress = a_adress;
	}
	public void setA_contactor(String a_contactor) {
		this.a_contactor = a_contactor;
	}
	@Override
	public String toString() {
		return "ActivitivePublish [communityid=" + communityid + ", userid="
				+ userid + ", uname=" + uname + ", a_name=" + a_name
				+ ", a_description=" + a_description + ", a_starttime="
				+ a_starttime + ", type_id=" + type_id + ", user_phone="
				+ user_phone + ", is_open_hpone=" + is_open_hpone
				+ ", a_adress=" + a_adress + ", a_contactor=" + a_contactor
				+ "]";
	}
	
}
