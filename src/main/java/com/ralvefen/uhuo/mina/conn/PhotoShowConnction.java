/*
 * Sends picture-list, delete and issue requests to a socket server and posts the outcomes to a
 * caller's Handler. Requests built from a map use PullXml.pullMapXml, and the issue request
 * serialises a TakeInfo together with an image list. Each request stores its analysis-step name
 * and a caller flag on one shared UHOMinaOption before toservice sends it. Replies are dispatched
 * by reflection to PhotoShowDataAnaysis, and the results come back through respondMsg. Fields a
 * call does not set keep the values left by earlier calls on this instance.
 */
package com.ralvefen.uhuo.mina.conn;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.b.a.socket.DataProcessing;
import com.b.a.socket.ResponseListener;
import com.b.a.socket.SocketClient;
import com.b.a.socket.SocketRequest;
import com.ralvefen.uhuo.bean.photoShow.TakeInfo;
import com.ralvefen.uhuo.mina.UHOMinaOption;
import com.ralvefen.uhuo.mina.OptionErrorReporter;
import com.ralvefen.uhuo.mina.dataanalysis.PhotoShowDataAnaysis;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;
import com.ralvefen.uhuo.util.xml.PullXml;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class PhotoShowConnction extends OptionErrorReporter implements DataProcessing,
		ResponseListener {

	private String IP = NetworkUtil.getIpAddress();
	/**
	 * Uses the entry at index 5 of the configured server ports, the same index ResidentialSchool
	 * uses.
	 */
	private int port = AppConfig.serverPorts[5];
	private SocketClient hydconn = new SocketClient();
	private UHOMinaOption option = new UHOMinaOption();

	public PhotoShowConnction() {

		option.setDatarespond(this);
		option.setDataprocessing(this);
	}

	public PhotoShowConnction(String ip, int port) {
		IP = ip;
		this.port = port;
		option.setDatarespond(this);
		option.setDataprocessing(this);
	}

	public UHOMinaOption getOption() {

		return option;
	}

	@Override
	public void respond(SocketRequest option) {
		// Dispatches to the analysis method named by the request's method
		UHOMinaOption maoption = (UHOMinaOption) option;
		try {
			// The lookup is by the name stored in setMethod and a single UHOMinaOption parameter,
			// so each request's method string must match a PhotoShowDataAnaysis method exactly.
			Method m = PhotoShowDataAnaysis.class.getDeclaredMethod(
					maoption.getMethod(), UHOMinaOption.class);
			m.invoke(new PhotoShowDataAnaysis(), maoption);
		} catch (Exception e) {
			String tag = this.getClass().getSimpleName() + ":";
			// Reflection failures and exceptions raised inside the analysis method both end here
			// and reach the Handler as what=-1.
			Log.e(tag, String.valueOf(e.getMessage()), e);
			maoption.setState(UHOMinaOption.METHODNOTFOUND);
			maoption.getDatarespond().respondMsg(maoption);
		}
	}

	@Override
	public void respondMsg(SocketRequest option) {
		Message msg = ((UHOMinaOption) option).getHandler().obtainMessage();
		msg.obj = ((UHOMinaOption) option).getTempObj();
		// A takePicList call with flag 3 that succeeds posts what=1 and arg1=3; any other state
		// posts what=-1 with the same arg1.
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
		// Status updates skip analysis and go straight to respondMsg, so any state other than 1
		// reaches the Handler as what=-1.
		option.getDatarespond().respondMsg(option);
	}

	public void takePicList(Handler handler, int flag, String beanTodo,
			Map<String, String> map, @SuppressWarnings("rawtypes") Class[] clasz) {

		StringBuffer xml = null;
		try {
			xml = new StringBuffer(new PullXml().pullMapXml(map, beanTodo));
			option.setClzzs(clasz);
			// The flag comes back unchanged as msg.arg1, so the Handler can tell apart replies to
			// different calls.
			option.setFlag(flag);
			option.setMethod("takePicList");
			toservice(xml.toString(), handler);
		} catch (Exception e) {
			this.throwDataError(option, e);
		}
	}

	public void takepicDel(int flag, Handler handler, String beanTodo,
			Map<String, String> map, String method) {

		StringBuffer xml = null;
		try {
			xml = new StringBuffer(new PullXml().pullMapXml(map, beanTodo));
			option.setRetodo(method);
			option.setFlag(flag);
			option.setMethod("takepicDel");
			toservice(xml.toString(), handler);
		} catch (Exception e) {
			this.throwDataError(option, e);
		}
	}

	public void takepicIssue(Handler handler, int flag,
			String rebeanTodo, @SuppressWarnings("rawtypes") List imageList,
			String[] beanTodo, TakeInfo takeinfo, String method) {

		StringBuffer xml = null;
		try {
			// This request serialises a TakeInfo object with the image list instead of a plain
			// map; rebeanTodo and the beanTodo array are passed through to pullObjAndImgXml.
			xml = new StringBuffer(new PullXml().pullObjAndImgXml(takeinfo,
					imageList, rebeanTodo, beanTodo));
			option.setRetodo(method);
			option.setFlag(flag);
			option.setMethod("takepicIssue");
			toservice(xml.toString(), handler);
		} catch (Exception e) {
			this.throwDataError(option, e);
		}
	}

	public void toservice(String xmlString, Handler handler) {
		option.setHandler(handler);
		option.setSexml(xmlString);
		option.setIp(IP);
		option.setProt(port);
		hydconn.send(option);

	}
}
