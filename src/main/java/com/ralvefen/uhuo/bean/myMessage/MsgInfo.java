/*
 * Holds one news message as Strings that paired accessors set and read back unchanged. Unlike the
 * other fields, isShow and isChick start as "0" rather than null, so a new instance reads "0" for
 * both until a setter changes them.
 */
package com.ralvefen.uhuo.bean.myMessage;

import com.ralvefen.uhuo.bean.Basebean;

//新闻消息
public class MsgInfo extends Basebean {
	private static final long serialVersionUID = 1L;
	private String name;// 标题
	private String content;// 消息内容
	private String send_state;// 消息类型
	private String sendtime;// 发送时间
	private String info_id;// 消息ID
	/**
	 * Starts at "0", but setIsShow accepts any String, null included, so the default holds only
	 * until the first set.
	 */
	private String isShow = "0";
	private String isChick = "0";   

	public MsgInfo() {
		super();
	}

	public String getContent() {
		return content;
	}

	public String getInfo_id() {
		return info_id;
	}

	public String getIsChick() {
		return isChick;
	}

	public String getIsShow() {
		return isShow;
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

	public void setContent(String content) {
		this.content = content;
	}

	public void setInfo_id(String info_id) {
		this.info_id = info_id;
	}

	public void setIsChick(String isChick) {
		this.isChick = isChick;
	}

	public void setIsShow(String isShow) {
		this.isShow = isShow;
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
		// Lists name, content, send_state, sendtime and info_id only; isShow and isChick are not
		// printed.
		return "MsgInfo [name=" + name + ", content=" + content
				+ ", send_state=" + send_state + ", sendtime=" + sendtime
				+ ", info_id=" + info_id + "]";
	}

	
	

}
