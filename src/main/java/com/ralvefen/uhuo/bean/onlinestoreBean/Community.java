/*
 * Pairs a community id and name with an is_affirm confirmation flag; all three are Strings stored
 * and returned unchanged.
 */
package com.ralvefen.uhuo.bean.onlinestoreBean;

import com.ralvefen.uhuo.bean.Basebean;

public class Community extends Basebean {
	private static final long serialVersionUID = 1L;
	String communityid; // 小区ID
	String communityname; // 小区名称
	/**
	 * Only "1" and "0" are described, and nothing here rejects other values or null, so a
	 * comparison with "1" treats null or any other value as not confirmed.
	 */
	String is_affirm; //是否已经确认  1：已确认，0：没有确认。

	public Community() {
		super();
	}

	public String getCommunityid() {
		return communityid;
	}

	public String getCommunityname() {
		return communityname;
	}

	public String getIs_affirm() {
		return is_affirm;
	}

	public void setCommunityid(String communityid) {
		this.communityid = communityid;
	}

	public void setCommunityname(String communityname) {
		this.communityname = communityname;
	}

	public void setIs_affirm(String is_affirm) {
		this.is_affirm = is_affirm;
	}

	@Override
	public String toString() {
		return "Community [communityid=" + communityid + ", communityname="
				+ communityname + ", is_affirm=" + is_affirm + "]";
	}

}
