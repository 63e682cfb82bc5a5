/*
 * Describes one community activity: id, topic, place, creation and start times, organizer name, id
 * and sex, picture, description, read count, people, phone, merchant name and a raw picture list.
 * Every scalar field is a string, so counts must be parsed by the caller. Setters and getters
 * store and return references as given, so pic_list is shared with whoever set it.
 */
package com.ralvefen.uhuo.bean.actititive;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

public class CommunityActivite extends Basebean{
	private static final long serialVersionUID = 1L;
	String a_id;//活动id
	String a_name;//活动主题
	String a_address;//活动地点
	String a_time;//发起时间
	String a_startime;
	String a_username;//发起人
	String a_userid;//发起人id
	String a_pic;//头像
	String a_usersex;//性别
	String a_description;//活动描述
	/**
	 * The read count is text, so parse it before comparing or incrementing; as strings "10" sorts
	 * before "9".
	 */
	String read_count;//阅读次数
	String a_people;
	String a_userphone;//发起人电话
	String a_contactor;//人气商家名称
	/**
	 * Raw list whose elements, per the field comment, are entity objects, so read them back with a
	 * cast.
	 */
	ArrayList pic_list;//list中存成实体类
	public String getA_id() {
		return a_id;
	}
	public String getA_name() {
		return a_name;
	}
	public String getA_address() {
		return a_address;
	}
	public String getA_time() {
		return a_time;
	}
	public String getA_startime() {
		return a_startime;
	}
	public String getA_username() {
		return a_username;
	}
	public String getA_userid() {
		return a_userid;
	}
	public String getA_pic() {
		return a_pic;
	}
	public String getA_usersex() {
		return a_usersex;
	}
	public String getA_description() {
		return a_description;
	}
	public String getRead_count() {
		return read_count;
	}
	public String getA_people() {
		return a_people;
	}
	public String getA_userphone() {
		return a_userphone;
	}
	public String getA_contactor() {
		return a_contactor;
	}
	/**
	 * Returns the stored list itself, not a copy, so changes made through it alter this bean.
	 */
	public ArrayList getPic_list() {
		return pic_list;
	}
	public void setA_id(String a_id) {
		this.a_id = a_id;
	}
	public void setA_name(String a_name) {
		this.a_name = a_name;
	}
	public void setA_address(String a_address) {
		this.a_address = a_address;
	}
	public void setA_time(String a_time) {
		this.a_time = a_time;
	}
	public void setA_startime(String a_startime) {
		this.a_startime = a_startime;
	}
	public void setA_username(String a_username) {
		this.a_username = a_username;
	}
	public void setA_userid(String a_userid) {
		this.a_userid = a_userid;
	}
	public void setA_pic(String a_pic) {
		this.a_pic = a_pic;
	}
	public void setA_usersex(String a_usersex) {
		this.a_usersex = a_usersex;
	}
	public void setA_description(String a_description) {
		this.a_description = a_description;
	}
	public void setRead_count(String read_count) {
		this.read_count = read_count;
	}
	public void setA_people(String a_people) {
		this.a_people = a_people;
	}
	public void setA_userphone(String a_userphone) {
		this.a_userphone = a_userphone;
	}
	public void setA_contactor(String a_contactor) {
		this.a_contactor = a_contactor;
	}
	public void setPic_list(ArrayList pic_list) {
		this.pic_list = pic_list;
	}
	/**
	 * toString starts with pic_list and puts a_id near the end, so its order differs from the
	 * declaration order.
	 */
	@Override
	public String toString() {
		return "CommunityActivite [pic_list=" + pic_list + ", a_name="
				+ a_name + ", a_address=" + a_address + ", a_time=" + a_time
				+ ", a_startime=" + a_startime + ", a_username=" + a_username
				+ ", a_userid=" + a_userid + ", a_pic=" + a_pic
				+ ", a_usersex=" + a_usersex + ", a_description="
				+ a_description + ", read_count=" + read_count + ", a_people="
				+ a_people + ", a_id=" + a_id + ", a_userphone=" + a_userphone
				+ ", a_contactor=" + a_contactor + "]";
	}
	
}
