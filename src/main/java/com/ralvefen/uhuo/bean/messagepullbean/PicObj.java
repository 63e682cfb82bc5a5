/*
 * Describes a single picture slot: the picture string plus an advertisement id, a flag and an
 * extra info string, all set and read unchanged.
 */
package com.ralvefen.uhuo.bean.messagepullbean;

import com.ralvefen.uhuo.bean.Basebean;

public class PicObj extends Basebean {

	private static final long serialVersionUID = 1L;
	
	/**
	 * All four are private Strings with no default, so a fresh instance reports null for each
	 * until its setter runs.
	 */
	private String pic;
	private String adv_id;
	private String adv_flag;
	private String com_info;
	
	public PicObj (){		
		super();
	}

	public String getAdv_flag() {
		return adv_flag;
	}

	public String getAdv_id() {
		return adv_id;
	}

	public String getCom_info() {
		return com_info;
	}

	public String getPic() {
		return pic;
	}

	public void setAdv_flag(String adv_flag) {
		this.adv_flag = adv_flag;
	}

	public void setAdv_id(String adv_id) {
		this.adv_id = adv_id;
	}

	public void setCom_info(String com_info) {
		this.com_info = com_info;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	@Override
	public String toString() {
		// Concatenation turns any unset field into the word null.
		return "PicObj [pic=" + pic + ", adv_id=" + adv_id + ", adv_flag="
				+ adv_flag + ", com_info=" + com_info + "]";
	}
	
	
	
}
