package com.ralvefen.uhuo.bean.messagepullbean;

import com.ralvefen.uhuo.bean.Basebean;

/**
 * One type or sub type of a list (id and name), as the type spinners show it.
 */
public class TypeInfo extends Basebean {
	private static final long serialVersionUID = 1L;
	private String type_id;
	private String type_name;

	public String getType_id() {
		return type_id;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	@Override
	public String toString() {
		return "TypeInfo [type_id=" + type_id + ", type_name=" + type_name + "]";
	}
}
