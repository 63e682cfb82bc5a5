/*
 * Holds one advertisement record as eleven String fields, each read and written through a plain
 * getter and setter pair. Nothing is checked or converted, so any value, including null or an
 * empty string, is stored exactly as given. toString prints every field on one bracketed line.
 */
package com.ralvefen.uhuo.bean.messagepullbean;

import com.ralvefen.uhuo.bean.Basebean;

/**
 * 文件名：ADVInfo.java 功能：封装的。广告信息
 * 
 */


public class ADVInfo extends Basebean {
	/**
	 * Only Java serialization reads this; changing it makes instances serialized under the old
	 * value unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The first ten fields have package access, so classes in this package can read or write them
	 * directly and skip the setters; hospital alone is private.
	 */
	String url;
	String community_name;
	String community_addr;
	String developer;
	String p_m_c;
	String p_m_phone;
	String trafic;
	String bank;
	String community_info;
	String adv_flag;
	private String hospital;

	public ADVInfo() {
		super();
	}

	public String getAdv_flag() {
		return adv_flag;
	}

	public String getBank() {
		return bank;
	}

	public String getCommunity_addr() {
		return community_addr;
	}

	public String getCommunity_info() {
		return community_info;
	}

	public String getCommunity_name() {
		return community_name;
	}

	public String getDeveloper() {
		return developer;
	}

	public String getHospital() {
		return hospital;
	}

	public String getP_m_c() {
		return p_m_c;
	}

	public String getP_m_phone() {
		return p_m_phone;
	}

	public String getTrafic() {
		return trafic;
	}

	public String getUrl() {
		return url;
	}

	public void setAdv_flag(String adv_flag) {
		this.adv_flag = adv_flag;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public void setCommunity_addr(String community_addr) {
		this.community_addr = community_addr;
	}

	public void setCommunity_info(String community_info) {
		this.community_info = community_info;
	}

	public void setCommunity_name(String community_name) {
		this.community_name = community_name;
	}

	public void setDeveloper(String developer) {
		this.developer = developer;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public void setP_m_c(String p_m_c) {
		this.p_m_c = p_m_c;
	}

	public void setP_m_phone(String p_m_phone) {
		this.p_m_phone = p_m_phone;
	}

	public void setTrafic(String trafic) {
		this.trafic = trafic;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		// Builds the text by string concatenation, so a null field shows as the word null instead
		// of throwing, and hospital is printed last.
		return "ADVInfo [url=" + url + ", community_name=" + community_name
				+ ", community_addr=" + community_addr + ", developer="
				+ developer + ", p_m_c=" + p_m_c + ", p_m_phone=" + p_m_phone
				+ ", trafic=" + trafic + ", bank=" + bank
				+ ", community_info=" + community_info + ", adv_flag="
				+ adv_flag + ", hospital=" + hospital + "]";
	}
}
