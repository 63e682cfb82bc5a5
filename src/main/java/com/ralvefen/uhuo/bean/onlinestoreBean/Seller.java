/*
 * Describes one seller: identity and contact details, picture links, opening and delivery flags
 * with their time texts, and the list of goods it offers. Most fields are Strings stored and
 * returned unchanged. price and number are primitives, so they read 0.0 and 0 until set, not null.
 * The goods list is a raw ArrayList handed back by reference and typed only on the way out, by its
 * getter.
 */
package com.ralvefen.uhuo.bean.onlinestoreBean;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

//商家
public class Seller extends Basebean {

	private static final long serialVersionUID = 1L;
	private String type_id;// 商家类型
	private String name; // 商家名称
	private String s_id; // 商家id
	private String pic; // 商家LOGO头像
	private String phone; // 联系电话
	private String address;// 地址
	private String note; // 备注
	private String is_allday; // 是否24小时营业 是：1 否：0

	private String is_send; // 是否提供配送 是：1 否：0
	/**
	 * Described as empty when is_allday is "1", but the two are set independently and nothing here
	 * enforces that pairing.
	 */
	private String work_time;// 营业时间 is_allday为1 时此项为空，否则，此项显示营业时间
	/**
	 * Set independently of is_send; the class neither clears nor checks it when is_send changes.
	 */
	private String send_time;// 配送时间 is_send为0则此项为空，否则，配送时间为空
	private String info;// 商家信息描述
	private String pic_url;// 广告图片的URL地址
	private String uname; // 商家汉字名

	/**
	 * A double, so decimal amounts carry binary rounding; for example, 0.1 + 0.2 gives
	 * 0.30000000000000004. Compare with a tolerance or convert before summing money.
	 */
	private double price;// 起送价
	/**
	 * An int holds only whole numbers, so a value such as 3.5 cast to int becomes 3.
	 */
	private int number;// 配送费

	ArrayList usercommditylist;// 商品详细信息

	public Seller() {
		super();
	}

	public String getAddress() {
		return address;
	}

	public String getInfo() {
		return info;
	}

	public String getIs_allday() {
		return is_allday;
	}

	public String getIs_send() {
		return is_send;
	}

	public String getName() {
		return name;
	}

	public String getNote() {
		return note;
	}

	public int getNumber() {
		return number;
	}

	public String getPhone() {
		return phone;
	}

	public String getPic() {
		return pic;
	}

	public String getPic_url() {
		return pic_url;
	}

	public double getPrice() {
		return price;
	}

	public String getS_id() {
		return s_id;
	}

	public String getSend_time() {
		return send_time;
	}

	public String getType_id() {
		return type_id;
	}

	public String getUname() {
		return uname;
	}

	/**
	 * Returns the raw field as ArrayList<UserCommdity> without checking its elements; an element
	 * of another type fails only where it is read as UserCommdity.
	 */
	public ArrayList<UserCommdity> getUsercommditylist() {
		return usercommditylist;
	}

	public String getWork_time() {
		return work_time;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setIs_allday(String is_allday) {
		this.is_allday = is_allday;
	}

	public void setIs_send(String is_send) {
		this.is_send = is_send;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setS_id(String s_id) {
		this.s_id = s_id;
	}

	public void setSend_time(String send_time) {
		this.send_time = send_time;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setUsercommditylist(ArrayList usercommditylist) {
		this.usercommditylist = usercommditylist;
	}

	public void setWork_time(String work_time) {
		this.work_time = work_time;
	}

	@Override
	public String toString() {
		// price, number and pic_url are not printed here.
		return "Seller [type_id=" + type_id + ", name=" + name + ", s_id="
				+ s_id + ", pic=" + pic + ", phone=" + phone + ", address="
				+ address + ", note=" + note + ", is_allday=" + is_allday
				+ ", is_send=" + is_send + ", work_time=" + work_time
				+ ", send_time=" + send_time + ", info=" + info + ", uname="
				+ uname + ", usercommditylist=" + usercommditylist + "]";
	}

}
