/*
 * Sends notification requests to a socket server and turns the replies into messages for a
 * caller's Handler. Each request method builds XML with PullXml and stores on the one shared
 * UHOMinaOption the name of the analysis step to run. It then calls toservice, which adds the
 * handler, XML, address and port and sends the option. Replies reach respond, which reflectively
 * runs the same-named method of NottificationDataAnalysis, and outcomes end in respondMsg. The
 * option is reused, so any field a call does not set keeps the value from an earlier call.
 */
package com.ralvefen.uhuo.mina.conn;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.b.a.socket.DataProcessing;
import com.b.a.socket.ResponseListener;
import com.b.a.socket.SocketClient;
import com.b.a.socket.SocketRequest;
import com.ralvefen.uhuo.mina.UHOMinaOption;
import com.ralvefen.uhuo.mina.OptionErrorReporter;
import com.ralvefen.uhuo.mina.dataanalysis.NottificationDataAnalysis;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;
import com.ralvefen.uhuo.util.xml.PullXml;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public class NotificationConnection extends OptionErrorReporter implements
		DataProcessing, ResponseListener {
	/**
	 * Defaults are the IP from NetworkUtil and the entry at index 2 of the configured server
	 * ports; the two-argument constructor replaces both.
	 */
	private String IP = NetworkUtil.getIpAddress();
	private int port = AppConfig.serverPorts[2];
	private SocketClient hydconn = new SocketClient();
	private UHOMinaOption option = new UHOMinaOption();

	public NotificationConnection() {
		option.setDatarespond(this);
		option.setDataprocessing(this);
	}

	public NotificationConnection(String ip, int port) {
		IP = ip;
		this.port = port;
		option.setDatarespond(this);
		option.setDataprocessing(this);
	}

	public void delInfo(Handler handler, ArrayList<String> delId,
			String beanTodo, String rebeanTodo, String method) {
		// Unlike the other requests, this XML is built outside any try block, so an exception from
		// PullXml.update goes to the caller instead of to throwDataError.
		StringBuffer xml = new StringBuffer(new PullXml().update(delId,
				beanTodo, rebeanTodo));
		option.setRetodo(method);
		// This string must match a method of NottificationDataAnalysis that takes one
		// UHOMinaOption, or respond takes its METHODNOTFOUND path.
		option.setMethod("delInfo");
		toservice(xml.toString(), handler);
	}

	public UHOMinaOption getOption() {

		return option;
	}

	public void getmyInfoSelect(Handler handler, String beanTodo,
			Map<String, String> map,
			@SuppressWarnings("rawtypes") Class[] clasz) {

		StringBuffer xml = null;
		try {
			xml = new StringBuffer(new PullXml().pullMapXml(map, beanTodo));
			option.setClzzs(clasz);
			option.setMethod("getmyInfoSelect");
			toservice(xml.toString(), handler);
		} catch (Exception e) {
			this.throwDataError(option, e);
		}
	}

	public void pullnewMessage(Handler handler, String beanTodo,
			Map<String, String> map, Class<?> clazz) {
		StringBuffer xml = null;
		try {
			xml = new StringBuffer(new PullXml().pullMapXml(map, beanTodo));
			option.setMethod("pullnewMessage");
			option.setClzz(clazz);
			toservice(xml.toString(), handler);
		} catch (Exception e) {
			this.throwDataError(option, e);
		}
	}

	@Override
	public void respond(SocketRequest option) {
		// Dispatches to the analysis method named by the request's method
		UHOMinaOption maoption = (UHOMinaOption) option;
		try {
			// A missing method lands in the catch, and so does any exception thrown inside the
			// invoked one, because invoke wraps it; both are reported to the Handler as
			// METHODNOTFOUND.
			Method m = NottificationDataAnalysis.class.getDeclaredMethod(
					maoption.getMethod(), UHOMinaOption.class);
			m.invoke(new NottificationDataAnalysis(), maoption);
		} catch (Exception e) {
			String tag = this.getClass().getSimpleName() + ":";
			Log.e(tag, String.valueOf(e.getMessage()), e);
			maoption.setState(UHOMinaOption.METHODNOTFOUND);
			maoption.getDatarespond().respondMsg(maoption);
		}
	}

	@Override
	public void respondMsg(SocketRequest option) {
		Message msg = ((UHOMinaOption) option).getHandler().obtainMessage();
		msg.obj = ((UHOMinaOption) option).getTempObj();
		// Only state 1 gives what=1; every other state gives -1. For example, state 1 with flag 4
		// posts what=1, arg1=4 and obj set to tempObj.
		switch (option.getState()) {
		case 1:
			msg.what = 1;
			break;
		default:
			msg.what = -1;
			break;
		}
		msg.arg1 = option.getFlag();
		((UHOMinaOption) option).getHandler().sendMessage(msg);
	}

	@Override
	public void state(SocketRequest option) {
		UHOMinaOption maoption = (UHOMinaOption) option;
		Log.d("State:", maoption.getMethod() + "======" + option.getState());
		option.getDatarespond().respondMsg(option);
	}

	public void toservice(String xmlString, Handler handler) {
		option.setHandler(handler);
		option.setSexml(xmlString);
		option.setIp(IP);
		option.setProt(port);
		hydconn.send(option);

	}
}
