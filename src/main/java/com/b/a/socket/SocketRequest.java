/*
 * Holds the per-request data that SocketClient and SocketHandler share: address, timeout, outgoing
 * and incoming text, callbacks and an outcome code. The code constants are static and non-final,
 * so a change to one applies to all requests.
 */
package com.b.a.socket;

public abstract class SocketRequest {
	/**
	 * When true, SocketClient and SocketHandler log the sent and received text and exception
	 * messages.
	 */
	public static boolean DEBUG=true;
	
	public static int CONNERROR=404;//连接超时
	public static int SOCKETERROR=500;//连接错误
	
	public static int COMPLETE=1;//请求成功
	protected ResponseListener datarespond;
	protected DataProcessing dataprocessing;
	protected String ip;
	protected int prot=80;
	/**
	 * Starts at 0, which SocketClient reads as no outcome yet.
	 */
	protected int state;
	protected String rexml;
	protected String sexml;
	/**
	 * Default connect and wait time, in seconds.
	 */
	protected int timeout=30;
	protected int flag;
	public abstract void setIp(String ip);
	public abstract void setProt(int prot);
	protected abstract void setRexml(String xmls);//设置返回的xml，需要为返回状态COMPLETE时，返回才有数据！
	public abstract void setSexml(String sexml);//设置发送的xml
	public abstract String getIp();
	public abstract int getProt();
	public abstract String getRexml();
	public abstract int getTimeout();
	public abstract void setTimeout(int timeout);//连接超时的秒数
	public abstract int setState(int state);//设置状态码
	public abstract int getState();
	public abstract void setFlag(int flag);
	public abstract int getFlag();
	
	public DataProcessing getDataprocessing() {
		return dataprocessing;
	}
	public void setDataprocessing(DataProcessing dataprocessing) {
		this.dataprocessing = dataprocessing;
	}
	public ResponseListener getDatarespond() {
		return datarespond;
	}
	public void setDatarespond(ResponseListener datarespond) {
		this.datarespond = datarespond;
	}
	protected String getSexml() {
		return sexml;
	}
}
