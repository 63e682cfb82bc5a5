/*
 * Holds one reply as four private String fields (pic, rep_content, rep_time and uname), set and
 * read only through plain accessors with no checks. All four start as null.
 */
package com.ralvefen.uhuo.bean.thingbean;

import com.ralvefen.uhuo.bean.Basebean;

/**
 *@ClassName：Issuer_Reply.java
 *@Description：该javabean是回复
 */
public class Issuer_Reply extends Basebean{
	
	private static final long serialVersionUID = 1L;
	private String pic;
	private String rep_content;
	private String rep_time;
	private String uname;
	
	public String getPic() {
		return pic;
	}
	public String getRep_content() {
		return rep_content;
	}
	public String getRep_time() {
		return rep_time;
	}
	public String getUname() {
		return uname;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public void setRep_content(String rep_content) {
		this.rep_content = rep_content;
	}
	public void setRep_time(String rep_time) {
		this.rep_time = rep_time;
	}
	public void setUname(String uname) {
		this.uname = uname;
	}
	@Override
	public String toString() {
		// Prints rep_content first and pic last, not in declaration order. Unset fields appear as
		// null.
		return "Issuer_Reply [rep_content=" + rep_content + ", rep_time="
				+ rep_time + ", uname=" + uname + ", pic=" + pic + "]";
	}
	
	
}
