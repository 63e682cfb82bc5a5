/*
 * Holds one published entry: its ids, name, content, time, contact details, coordinates, flags and
 * type, plus a raw list of pictures. Every scalar is a String stored as given, so values such as
 * is_send and p_lat are neither parsed nor validated here. The getters and setters only read and
 * write the package-access fields, and toString prints all twenty of them in declaration order.
 */
package com.ralvefen.uhuo.bean.messagepullbean;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

/**
 * 文件名：PublishMessage.java 功能：发布实体类
 * 
 */

public class PublishMessage extends Basebean {
	/**
	 * Only Java serialization reads this; changing it breaks reading instances stored under the
	 * old value.
	 */
	private static final long serialVersionUID = 1L;

	String name;
	String publish_id;
	String p_name;
	String p_content;
	String p_time;
	String p_pic;
	String phone;
	String address;
	String major;
	/**
	 * Longitude and latitude are held as text, so converting them to numbers and handling null or
	 * malformed text is the caller's job.
	 */
	String p_lng;
	String p_lat;
	String addr_pic;
	/**
	 * The three is_ flags are free-form Strings, and no accepted set of values is enforced
	 * anywhere in this class.
	 */
	String is_neworhot;/* 是否新品或者热销 */
	String is_allday;/* 是否全天 */
	String is_send;/* 是否配送 */
	String new_product;/* 新品 */
	String new_pic;/* 新品图标 */
	String type_id;/* 发布类型ID */
	String type_name;/* 发布类型名称 */
	/**
	 * Raw list with an unchecked element type; the getter returns this same instance rather than a
	 * copy.
	 */
	ArrayList pic_list;

	public PublishMessage() {
		super();
	}

	public String getAddr_pic() {
		return addr_pic;
	}

	public String getAddress() {
		return address;
	}

	public String getIs_allday() {
		return is_allday;
	}

	public String getIs_neworhot() {
		return is_neworhot;
	}

	public String getIs_send() {
		return is_send;
	}

	public String getMajor() {
		return major;
	}

	public String getName() {
		return name;
	}

	public String getNew_pic() {
		return new_pic;
	}

	public String getNew_product() {
		return new_product;
	}

	public String getP_content() {
		return p_content;
	}

	public String getP_lat() {
		return p_lat;
	}

	public String getP_lng() {
		return p_lng;
	}

	public String getP_name() {
		return p_name;
	}

	public String getP_pic() {
		return p_pic;
	}

	public String getP_time() {
		return p_time;
	}

	public String getPhone() {
		return phone;
	}

	public ArrayList getPic_list() {
		return pic_list;
	}

	public String getPublish_id() {
		return publish_id;
	}

	public String getType_id() {
		return type_id;
	}

	public String getType_name() {
		return type_name;
	}

	public void setAddr_pic(String addr_pic) {
		this.addr_pic = addr_pic;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setIs_allday(String is_allday) {
		this.is_allday = is_allday;
	}

	public void setIs_neworhot(String is_neworhot) {
		this.is_neworhot = is_neworhot;
	}

	public void setIs_send(String is_send) {
		this.is_send = is_send;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNew_pic(String new_pic) {
		this.new_pic = new_pic;
	}

	public void setNew_product(String new_product) {
		this.new_product = new_product;
	}

	public void setP_content(String p_content) {
		this.p_content = p_content;
	}

	public void setP_lat(String p_lat) {
		this.p_lat = p_lat;
	}

	public void setP_lng(String p_lng) {
		this.p_lng = p_lng;
	}

	public void setP_name(String p_name) {
		this.p_name = p_name;
	}

	public void setP_pic(String p_pic) {
		this.p_pic = p_pic;
	}

	public void setP_time(String p_time) {
		this.p_time = p_time;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPic_list(ArrayList pic_list) {
		this.pic_list = pic_list;
	}

	public void setPublish_id(String publish_id) {
		this.publish_id = publish_id;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	@Override
	public String toString() {
		// Concatenation turns null fields into the word null, and pic_list is rendered by
		// ArrayList's own toString, which prints each element in turn.
		return "PublishMessage [name=" + name + ", publish_id=" + publish_id
				+ ", p_name=" + p_name + ", p_content=" + p_content
				+ ", p_time=" + p_time + ", p_pic=" + p_pic + ", phone="
				+ phone + ", address=" + address + ", major=" + major
				+ ", p_lng=" + p_lng + ", p_lat=" + p_lat + ", addr_pic="
				+ addr_pic + ", is_neworhot=" + is_neworhot + ", is_allday="
				+ is_allday + ", is_send=" + is_send + ", new_product="
				+ new_product + ", new_pic=" + new_pic + ", type_id=" + type_id
				+ ", type_name=" + type_name + ", pic_list=" + pic_list + "]";
	}

}
