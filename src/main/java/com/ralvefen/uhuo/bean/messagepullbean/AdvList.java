/*
 * Groups a name, a state string and a list of pictures into one bean with getters, setters and a
 * one-line toString.
 */
package com.ralvefen.uhuo.bean.messagepullbean;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

public class AdvList extends Basebean {
	private static final long serialVersionUID = 1L;

	 String name;
	 /**
	  * Raw ArrayList, so the element type is not checked here and callers must cast whatever they
	  * take out.
	  */
	 ArrayList piclist;
	 String state;
	 
	 
	public AdvList() {
		super();
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it show up in this
	 * object.
	 */
	public ArrayList getPiclist() {
		return piclist;
	}

	public String getState() {
		return state;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPiclist(ArrayList piclist) {
		this.piclist = piclist;
	}

	public void setState(String state) {
		this.state = state;
	}

	@Override
	public String toString() {
		return "AdvList [name=" + name + ", state=" + state + ", piclist="
				+ piclist + "]";
	}
	 

}
