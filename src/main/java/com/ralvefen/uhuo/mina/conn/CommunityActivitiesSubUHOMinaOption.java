package com.ralvefen.uhuo.mina.conn;

import com.ralvefen.uhuo.mina.UHOMinaOption;

import java.util.Map;

class CommunityActivitiesSubUHOMinaOption extends UHOMinaOption {
	final CommunityActivities activities;
	private Map sendMap;
	private String sendTodo;

	public Map getSendMap() {
		return sendMap;
	}

	public String getSendTodo() {
		return sendTodo;
	}

	public void setSendMap(Map sendMap) {
		this.sendMap = sendMap;
	}

	public void setSendTodo(String sendTodo) {
		this.sendTodo = sendTodo;
	}

	CommunityActivitiesSubUHOMinaOption(CommunityActivities activities) {
		this.activities = activities;
	}
}
