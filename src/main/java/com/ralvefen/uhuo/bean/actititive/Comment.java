/*
 * Carries one comment: its id, the author's name and picture, the time and the text, all as
 * strings, plus the Comment_Reply entries under it. It has getters, setters and a toString that
 * prints every field, including the reply list.
 */
package com.ralvefen.uhuo.bean.actititive;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

/**
 * One comment on an activity, with the replies under it.
 */
public class Comment extends Basebean {
	private static final long serialVersionUID = 1L;
	private String comment_id;
	private String user_name;
	private String user_pic;
	private String comment_time;
	private String comment_content;
	/**
	 * Null until setReplylist is called, and toString then prints "null". The getter returns this
	 * list itself, so changes made through it show here.
	 */
	private ArrayList<Comment_Reply> replylist;

	public String getComment_id() {
		return comment_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getUser_pic() {
		return user_pic;
	}

	public String getComment_time() {
		return comment_time;
	}

	public String getComment_content() {
		return comment_content;
	}

	public ArrayList<Comment_Reply> getReplylist() {
		return replylist;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setUser_pic(String user_pic) {
		this.user_pic = user_pic;
	}

	public void setComment_time(String comment_time) {
		this.comment_time = comment_time;
	}

	public void setComment_content(String comment_content) {
		this.comment_content = comment_content;
	}

	public void setReplylist(ArrayList<Comment_Reply> replylist) {
		this.replylist = replylist;
	}

	@Override
	public String toString() {
		return "Comment [comment_id=" + comment_id + ", user_name=" + user_name + ", user_pic="
				+ user_pic + ", comment_time=" + comment_time + ", comment_content="
				+ comment_content + ", replylist=" + replylist + "]";
	}
}
