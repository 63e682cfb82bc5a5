/*
 * Collects a city id, a community id, a condition string and a raw list of advertisement entries
 * into one bean. Nothing ties the list's contents to the ids: each setter replaces its own field
 * independently, and toString prints all four.
 */
package com.ralvefen.uhuo.bean.messagepullbean;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

public class SendAdvState extends Basebean{
	private static final long serialVersionUID = 1L;
	
	
	String city_id;
	String community_id;
	String condition;
	/**
	 * Raw ArrayList held by reference, so its element type is unchecked and outside edits to the
	 * passed list show through the getter.
	 */
	ArrayList advinfos;
	
	public SendAdvState() {
		super();
	}

	public ArrayList getAdvinfos() {
		return advinfos;
	}

	public String getCity_id() {
		return city_id;
	}

	public String getCommunity_id() {
		return community_id;
	}

	public String getCondition() {
		return condition;
	}

	public void setAdvinfos(ArrayList advinfos) {
		this.advinfos = advinfos;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setCommunity_id(String community_id) {
		this.community_id = community_id;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	@Override
	public String toString() {
		return "SendAdvState [city_id=" + city_id + ", community_id="
				+ community_id + ", condition=" + condition + ", advinfos="
				+ advinfos + "]";
	}
	
	
	

}
