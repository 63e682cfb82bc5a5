/*
 * Runs the login request for the login screen and calls SpecialConnection.login with the
 * activity's handler. The User carries the typed username and password, a fixed developer value,
 * the SIM and device IMEIs and the local IP. An empty IMEI is sent as the text "null".
 */
package com.ralvefen.uhuo.activity;

import com.ralvefen.uhuo.bean.onlinestoreBean.User;
import com.ralvefen.uhuo.mina.conn.SpecialConnection;
import com.ralvefen.uhuo.util.NetworkUtil;

class LoginRunnable implements Runnable {
	private final String username;
	private final String password;
	final Assistant_login activity;
	LoginRunnable(Assistant_login activity, String username, String password)
	{
		this.activity = activity;
		this.username = username;
		this.password = password;
	}
	
	public void run() {
		//调用登录接口  
		User user=new User();
		user.setUname(username);
		user.setPword(password);
		user.setDeveloper("5");
		
		//设置SIM卡标识
		user.setSimei((NetworkUtil.getSimImei(activity).equals(""))?"null":NetworkUtil.getSimImei(activity));
		
		//设置用户的手机串号
		user.setPhone_imei((NetworkUtil.getDeviceImei(activity).equals(""))?"null":NetworkUtil.getDeviceImei(activity));
		
		//设置用户的IP
		String localIP=NetworkUtil.getLocalIpAddress(activity);
		if(localIP!=null && localIP!="")
		{
			user.setLocalip(localIP);
		}
		else
		{
			// With no local address, NetworkUtil.getIpAddress(true) supplies the IP instead.
			user.setLocalip(NetworkUtil.getIpAddress(true));
		}
		
		SpecialConnection conn=new SpecialConnection();
		conn.login(activity.handler, user, activity);	
	}
}
