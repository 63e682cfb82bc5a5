/*
 * Builds a User from saved credentials, a fixed developer value and device details, then starts a
 * login through SpecialConnection with the main activity's messageHandler. Empty SIM or device
 * IMEI values are sent as the text "null".
 */
package com.ralvefen.uhuo.activity;

import com.ralvefen.uhuo.bean.onlinestoreBean.User;
import com.ralvefen.uhuo.mina.conn.SpecialConnection;
import com.ralvefen.uhuo.util.NetworkUtil;

class AutoLoginRunnable implements Runnable {
	private final String username;
	private final String password;
	final Assistant_UhuoMainActivity activity;
	AutoLoginRunnable(Assistant_UhuoMainActivity activity, String username, String password)
	{
		this.activity = activity;
		this.username = username;
		this.password = password;
	}
	@Override
	public void run() {
		//调用登录接口  
		User user=new User();
		user.setUname(username);
		user.setPword(password);
		user.setDeveloper("5");
		
		//设置SIM卡标识
		user.setSimei((NetworkUtil.getSimImei(activity).equals(""))?"null":NetworkUtil.getSimImei(activity));
		
		//设置手机串号
		user.setPhone_imei((NetworkUtil.getDeviceImei(activity).equals(""))?"null":NetworkUtil.getDeviceImei(activity));
		
		//设置IP
		String localIP = NetworkUtil.getLocalIpAddress(activity);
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
		// This is the same request as LoginRunnable, but it passes the main activity's
		// messageHandler instead of the login screen's handler.
		conn.login(activity.messageHandler, user, activity);
	}

}
