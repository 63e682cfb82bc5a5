/*
 * Holds one feedback message as a plain data holder. Each field is a String that its setter stores
 * and its getter returns unchanged, with no validation or conversion, so null is what any field
 * holds until it is set.
 */
package com.ralvefen.uhuo.bean.myMessage;

import com.ralvefen.uhuo.bean.Basebean;

//后台反馈信息
public class IssueInfo extends Basebean {
	private static final long serialVersionUID = 1L;
	private String name;// 昵称
	private String content;// 内容
	private String send_state;// 发送状态
	private String sendtime;// 发送时间
	private String issue_id;// 消息ID
	/**
	 * Stored as text like the other ids; nothing here checks it against any list of communities.
	 */
	private String community_id;


	public IssueInfo() {
		super();
	}

	public String getCommunity_id() {
		return community_id;
	}

	public String getContent() {
		return content;
	}

	public String getIssue_id() {
		return issue_id;
	}

	public String getName() {
		return name;
	}

	public String getSend_state() {
		return send_state;
	}

	public String getSendtime() {
		return sendtime;
	}

	public void setCommunity_id(String community_id) {
		this.community_id = community_id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setIssue_id(String issue_id) {
		this.issue_id = issue_id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSend_state(String send_state) {
		this.send_state = send_state;
	}

	public void setSendtime(String sendtime) {
		this.sendtime = sendtime;
	}

	@Override
	public String toString() {
		// Built by string concatenation, so unset fields print as null; a new field appears here
		// only if it is added by hand.
		return "IssueInfo [name=" + name + ", content=" + content
				+ ", send_state=" + send_state + ", sendtime=" + sendtime
				+ ", issue_id=" + issue_id + ", community_id=" + community_id
				+ "]";
	}

	
}
