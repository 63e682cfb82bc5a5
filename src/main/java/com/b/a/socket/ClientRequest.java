/*
 * A concrete request that keeps the server address, callbacks, timeout, state and flag in the
 * fields inherited from SocketRequest and exposes them through plain accessors. SocketClient.send
 * and SocketHandler read and update this state while one exchange runs.
 */
package com.b.a.socket;

public class ClientRequest extends SocketRequest{
	
	public static int DATEERROR=-1;//解析失败
	public static int METHODNOTFOUND=-2;//方法指令名未定义
	public static int OPTIONFAIL=-3;//操作失败
	
	/**
	 * No DataProcessing is set here, but SocketHandler calls it on every reply or error, so set it
	 * with setDataprocessing before sending.
	 */
	public ClientRequest(String ip,int prot,ResponseListener datalistener){
		this.ip=ip;
		this.prot=prot;
		this.datarespond=datalistener;
	}
	/**
	 * The timeout is in seconds, and SocketClient treats 0 as 60.
	 */
	public ClientRequest(String ip,int prot,ResponseListener datalistener,int timeout){
		this.ip=ip;
		this.prot=prot;
		this.datarespond=datalistener;
		this.timeout=timeout;
	}
	public ClientRequest(String ip,int prot,ResponseListener datalistener,DataProcessing task){
		this.ip=ip;
		this.prot=prot;
		this.dataprocessing=task;
		this.datarespond=datalistener;
	}
	public ClientRequest(String ip,int prot,ResponseListener datalistener,DataProcessing task,int timeout){
		this.ip=ip;
		this.prot=prot;
		this.dataprocessing=task;
		this.datarespond=datalistener;
		this.timeout=timeout;
	}
	/**
	 * Keeps the inherited defaults: port 80, timeout 30 and state 0.
	 */
	public ClientRequest(){
		
	}
	public ClientRequest(int flag){
		this.flag=flag;
	}
	@Override
	public void setIp(String ip) {
		this.ip=ip;
	}

	@Override
	public void setProt(int prot) {
		this.prot=prot;
	}

	@Override
	public int getProt() {
		return prot;
	}

	@Override
	public String getIp() {
		return ip;
	}
	@Override
	public String getRexml() {
		return rexml;
	}
	@Override
	public void setSexml(String sexml) {
		this.sexml=sexml;;
		
	}
	@Override
	public void setRexml(String xmls) {
		this.rexml=xmls;
		
	}
	@Override
	public void setTimeout(int timeout) {
		this.timeout=timeout;
	}
	@Override
	public int getTimeout() {
		return timeout;
	}
	@Override
	public int getState() {
		return state;
	}
	@Override
	public int setState(int state) {
		this.state=state;
		return state;
	}
	@Override
	public void setFlag(int flag) {
		this.flag=flag;
	}
	@Override
	public int getFlag() {
		return this.flag;
	}

}
