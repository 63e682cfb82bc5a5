/*
 * Represents one reply record as nine strings: reply id, type id, sub id, the post id, reply text,
 * time, responder, IP and state. Accessors store and return values unchanged. The post_id field
 * has the same name as the id field in Post and PostDetail. Nothing here checks that the fields
 * agree with each other.
 */
package com.ralvefen.uhuo.bean.beanFinancial;

import com.ralvefen.uhuo.bean.Basebean;

public class ExperAnswer extends Basebean{
	private static final long serialVersionUID = 1L;
	String r_id;//回复id
    	String typeid;
    	String sub_id;
    	String post_id;
    	String reply;
    	String re_time;
    	String responser;
    	/**
    	 * The IP is carried as a plain string, so any textual address form fits without
    	 * conversion.
    	 */
    	String re_ip;
    	/**
    	 * The state is an opaque string, and this class defines no allowed values for it.
    	 */
    	String re_state;
		public String getR_id() {
			return r_id;
		}
		public String getTypeid() {
			return typeid;
		}
		public String getSub_id() {
			return sub_id;
		}
		public String getPost_id() {
			return post_id;
		}
		public String getReply() {
			return reply;
		}
		public String getRe_time() {
			return re_time;
		}
		public String getResponser() {
			return responser;
		}
		public String getRe_ip() {
			return re_ip;
		}
		public String getRe_state() {
			return re_state;
		}
		public void setR_id(String r_id) {
			this.r_id = r_id;
		}
		public void setTypeid(String typeid) {
			this.typeid = typeid;
		}
		public void setSub_id(String sub_id) {
			this.sub_id = sub_id;
		}
		public void setPost_id(String post_id) {
			this.post_id = post_id;
		}
		public void setReply(String reply) {
			this.reply = reply;
		}
		public void setRe_time(String re_time) {
			this.re_time = re_time;
		}
		public void setResponser(String responser) {
			this.responser = responser;
		}
		public void setRe_ip(String re_ip) {
			this.re_ip = re_ip;
		}
		public void setRe_state(String re_state) {
			this.re_state = re_state;
		}
		/**
		 * toString prints all nine fields, including re_ip.
		 */
		@Override
		public String toString() {
			return "ExperAnswer [r_id=" + r_id + ", typeid=" + typeid
					+ ", sub_id=" + sub_id + ", post_id=" + post_id
					+ ", reply=" + reply + ", re_time=" + re_time
					+ ", responser=" + responser + ", re_ip=" + re_ip
					+ ", re_state=" + re_state + "]";
		}
    	
	
}
