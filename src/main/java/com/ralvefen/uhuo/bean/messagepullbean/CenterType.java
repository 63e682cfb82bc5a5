/*
 * Describes one type entry by its id, linked publish function id, display name and picture. All
 * four values are Strings, kept exactly as they were set.
 */
package com.ralvefen.uhuo.bean.messagepullbean;

import com.ralvefen.uhuo.bean.Basebean;

public class CenterType extends Basebean {

	private static final long serialVersionUID = 1L;

	/**
	 * The ids are Strings, so any numeric comparison or parsing is left to the caller; null is
	 * allowed and simply stays null.
	 */
	private String type_id;

	private String publish_function_id;

	private String type_name;

	private String type_pic;

	public CenterType() {
		super();
	}

	public String getPublish_function_id() {
		return publish_function_id;
	}

	public String getType_id() {
		return type_id;
	}

	public String getType_name() {
		return type_name;
	}

	public String getType_pic() {
		return type_pic;
	}

	public void setPublish_function_id(String publish_function_id) {
		this.publish_function_id = publish_function_id;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public void setType_pic(String type_pic) {
		this.type_pic = type_pic;
	}

	@Override
	public String toString() {
		// Null fields print as null, in the order type_id, publish_function_id, type_name,
		// type_pic.
		return "CenterType [type_id=" + type_id + ", publish_function_id="
				+ publish_function_id + ", type_name=" + type_name
				+ ", type_pic=" + type_pic + "]";
	}

}
