/*
 * Summarises unread messages of one type: a title, the latest content, how many there are and when
 * the latest was sent. Every field is a String held as given, with no parsing.
 */
package com.ralvefen.uhuo.bean.myMessage;

import com.ralvefen.uhuo.bean.Basebean;

//未读消息
public class NewMsg extends Basebean {
	private static final long serialVersionUID = 1L;
	
	private String sendtype;   //消息类型(新闻为1；反馈为2)
	private String name; //标题
	private String content; //最新消息内容
	/**
	 * Kept as text; a caller wanting a number must parse it and handle null or non-numeric values
	 * itself.
	 */
	private String count; //最新消息条数
	private String sendtime;//发送时间
	
	public NewMsg() {
		super();
	}

	public String getContent() {
		return content;
	}

	public String getCount() {
		return count;
	}

	public String getName() {
		return name;
	}

	public String getSendtime() {
		return sendtime;
	}

	public String getSendtype() {
		return sendtype;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSendtime(String sendtime) {
		this.sendtime = sendtime;
	}

	public void setSendtype(String sendtype) {
		this.sendtype = sendtype;
	}

	@Override
	public String toString() {
		return "NewMsg [count=" + count + ", name=" + name + ", content="
				+ content + ", sendtype=" + sendtype + ", sendtime=" + sendtime
				+ "]";
	}

	
	

}
