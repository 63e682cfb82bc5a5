/*
 * Groups one user's new messages of a send type into two lists, one for messages and one for
 * issues. The setters store the given list references and the getters return those same
 * references, so a change made through any holder shows through the getters.
 */
package com.ralvefen.uhuo.bean.myMessage;

import com.ralvefen.uhuo.bean.Basebean;

import java.util.ArrayList;

//新消息
public class Msg extends Basebean {
	private static final long serialVersionUID = 1L;

	String userid;
	String sendtype;
	/**
	 * Raw ArrayList: the element type is not fixed, so readers must cast what they take out.
	 */
	ArrayList msglist;
	ArrayList issuelist;

	public ArrayList getIssuelist() {
		return issuelist;
	}

	public ArrayList getMsglist() {
		return msglist;
	}

	public String getSendtype() {
		return sendtype;
	}

	public String getUserid() {
		return userid;
	}

	public void setIssuelist(ArrayList issuelist) {
		this.issuelist = issuelist;
	}

	public void setMsglist(ArrayList msglist) {
		this.msglist = msglist;
	}

	public void setSendtype(String sendtype) {
		this.sendtype = sendtype;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	@Override
	public String toString() {
		return "Msg [userid=" + userid + ", sendtype=" + sendtype
				+ ", msglist=" + msglist + ", issuelist=" + issuelist + "]";
	}

	

}
