/*
 * Holds one reply to a comment: its text, time, the replier's name and a picture value, all
 * strings with matching getters and setters. toString prints all four fields.
 */
package com.ralvefen.uhuo.bean.actititive;

import com.ralvefen.uhuo.bean.Basebean;

public class Comment_Reply extends Basebean{
	private static final long serialVersionUID = 1L;
	/**
	 * These fields are private, unlike most sibling beans, so all access goes through the
	 * accessors.
	 */
	private String reply_content;
	private String rep_time;
	private String rep_uname;
	private String rep_pic;
	public String getRep_pic() {
		return rep_pic;
	}
	public String getRep_time() {
		return rep_time;
	}
	public String getRep_uname() {
		return rep_uname;
	}
	public String getReply_content() {
		return reply_content;
	}
	public void setRep_pic(String rep_pic) {
		this.rep_pic = rep_pic;
	}
	public void setRep_time(String rep_time) {
		this.rep_time = rep_time;
	}
	public void setRep_uname(String rep_uname) {
		this.rep_uname = rep_uname;
	}
	public void setReply_content(String reply_content) {
		this.reply_content = reply_content;
	}
	@Override
	public String toString() {
		return "Comment_Reply [reply_content=" + reply_content + ", rep_time="
				+ rep_time + ", rep_uname=" + rep_uname + ", rep_pic="
				+ rep_pic + "]";
	}
	
}
