/*
 * Builds one socket request, sends it, parses the XML reply by result type and posts the outcome
 * to an Android Handler. Each constructor makes this object the option's data processor and its
 * responder. setReClass or setReClasss must run before build, and so must setSexXml after the
 * short constructor. respond stores the parsed value in tempObj and calls respondMsg, which turns
 * the option's state into a Message, as the error and state paths also do.
 */
package com.ralvefen.uhuo.mina.conn;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.b.a.socket.DataProcessing;
import com.b.a.socket.ResponseListener;
import com.b.a.socket.SocketClient;
import com.b.a.socket.SocketRequest;
import com.ralvefen.uhuo.bean.Basebean;
import com.ralvefen.uhuo.mina.OptionErrorReporter;
import com.ralvefen.uhuo.mina.UHOMinaOption;
import com.ralvefen.uhuo.util.NetworkUtil;
import com.ralvefen.uhuo.util.xml.ObjectXmlWriter;
import com.ralvefen.uhuo.util.xml.ParseXml;
import com.ralvefen.uhuo.util.xml.PullXml;
import com.ralvefen.uhuo.util.xml.XmlObjectParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseDataHandle extends OptionErrorReporter implements
		DataProcessing, ResponseListener {
	UHOMinaOption option;
	Class responseClass;
	Class[] responseClasses;

	/**
	 * Leaves the request XML unset, so setSexXml is needed before build. The server IP is set
	 * first; if looking it up throws, the handler, port and result type are skipped and the error
	 * goes to throwDataError.
	 */
	public BaseDataHandle(Handler handler, int protid, int resultype, int id) {
		option = new UHOMinaOption(id);
		option.setDatarespond(this);
		option.setDataprocessing(this);
		try {
			option.setIp(NetworkUtil.getServerIp());
			option.setHandler(handler);
			option.setProt(protid);
			option.setResultType(resultype);
		} catch (Exception e) {
			throwDataError(option, e);
		}
	}

	public BaseDataHandle(Handler handler, String methodName, Object data,
			int protid, int resultype, int id) {
		option = new UHOMinaOption(id);
		option.setDatarespond(this);
		option.setDataprocessing(this);
		option.setHandler(handler);
		StringBuffer xml = null;
		try {
			// A Map becomes XML through pullMapXml, and a Basebean or List through
			// pullEntityWithCustomList; any other type leaves xml null, so toString below throws
			// and the catch reports a data error.
			if (data instanceof Map || data instanceof HashMap) {
				PullXml pullxml = new PullXml();
				xml = new StringBuffer(pullxml.pullMapXml((Map) data,
						methodName));
			} else if (data instanceof Basebean || data instanceof List) {
				PullXml pullxml = new PullXml();
				xml = new StringBuffer(pullxml.pullEntityWithCustomList(
						methodName, data));
			}
			option.setSexml(xml.toString());
			option.setIp(NetworkUtil.getServerIp());
			option.setHandler(handler);
			option.setProt(protid);
			option.setResultType(resultype);
			option.setMethod(methodName);
		} catch (Exception e) {
			throwDataError(option, e);
		}
	}

	/**
	 * Sends with a fresh SocketClient on each call and returns this for chaining.
	 */
	public BaseDataHandle build() {
		SocketClient client = new SocketClient();
		client.send(option);
		return this;
	}

	@Override
	public void respond(SocketRequest socketrequest) {
		UHOMinaOption uhoop = (UHOMinaOption) socketrequest;
		try {
			// Result types 1, 2, 4, 5 and 6 parse with the class array from setReClasss, and 7 and
			// 8 with the single class from setReClass. Type 3 parses into a map under the key "to"
			// plus the method, so method "login" gives "tologin". Any other value leaves tempObj
			// as it was and still responds.
			switch (uhoop.getResultType()) {
			case 1:
				ParseXml pxml = new ParseXml();
				uhoop.setTempObj(pxml.getEntiytForXml(uhoop.getClzzs(),
						uhoop.getRexml()));
				break;
			case 2:
				ParseXml pxml2 = new ParseXml();
				uhoop.setTempObj(pxml2.getListMoreEntiytForXml(
						uhoop.getClzzs(), uhoop.getRexml()));
				break;
			case 3:
				uhoop.setTempObj(XmlObjectParser.parseMap(uhoop.getRexml(),
						"to" + uhoop.getMethod()));
				break;
			case 4:
				ParseXml pxml4 = new ParseXml();
				uhoop.setTempObj(pxml4.getList2MoreEntiytForXml(
						uhoop.getClzzs(), uhoop.getRexml()));
				break;
			case 5:
				ParseXml pxml5 = new ParseXml();
				uhoop.setTempObj(pxml5.getEntiytArrayXml(
						uhoop.getClzzs(), uhoop.getRexml()));
				break;
			case 6:
				uhoop.setTempObj(XmlObjectParser.parseList(
						uhoop.getClzzs(), uhoop.getRexml()));
				break;
			case 7:
				ParseXml pxml7 = new ParseXml();
				uhoop.setTempObj(pxml7.getEntForXmlToObj(uhoop.getClzz(),
						uhoop.getRexml()));
				break;
			case 8:
				ParseXml pxml8 = new ParseXml();
				uhoop.setTempObj(pxml8.getEntiytForXml(uhoop.getClzz(),
						uhoop.getRexml()));
				break;
			}
			uhoop.getDatarespond().respondMsg(uhoop);
		} catch (Exception e) {
			throwDataError(option, e);
		}
	}

	@Override
	public void respondMsg(SocketRequest socketrequest) {
		UHOMinaOption uhoop = (UHOMinaOption) socketrequest;
		Message msg = uhoop.getHandler().obtainMessage();
		msg.obj = uhoop.getTempObj();
		// State 1 is passed on as what 1 and every other state as -1; obj carries tempObj in both
		// cases and arg1 the request flag.
		switch (socketrequest.getState()) {
		case 1:
			msg.what = 1;
			break;

		default:
			msg.what = -1;
			break;
		}
		msg.arg1 = socketrequest.getFlag();
		uhoop.getHandler().sendMessage(msg);
	}

	/**
	 * Stores the class in the option, where respond reads it for result types 7 and 8.
	 */
	public BaseDataHandle setReClass(Class responseClass) {
		option.setClzz(responseClass);
		this.responseClass = responseClass;
		return this;
	}

	/**
	 * Stores the class array that respond reads for result types 1, 2, 4, 5 and 6.
	 */
	public BaseDataHandle setReClasss(Class[] responseClasses) {
		option.setClzzs(responseClasses);
		this.responseClasses = responseClasses;
		return this;
	}

	/**
	 * xmltype picks the builder: 1 treats paramsobject as a Map, 2 as an entity or list, 3 adds
	 * the imags files and rols, 4 uses ObjectXmlWriter, 5 the update form and 6 the complex form.
	 * A value outside 1 to 6 leaves xml null and ends in a data error.
	 */
	public BaseDataHandle setSexXml(String methodName, Object paramsobject,
			List imags, String[] rols, int xmltype) {
		StringBuffer xml = null;
		try {
			if (xmltype == 1) {
				PullXml pullxml = new PullXml();
				xml = new StringBuffer(pullxml.pullMapXml((Map) paramsobject,
						methodName));
			} else if (xmltype == 2) {
				PullXml pullxml = new PullXml();
				xml = new StringBuffer(pullxml.pullEntityWithCustomList(
						methodName, paramsobject));
			} else if (xmltype == 3) {
				// 参数对象与上传文件列表，超时设为 60
				option.setTimeout(60);
				PullXml pullxml = new PullXml();
				xml = new StringBuffer(pullxml.pullObjAndImgXml(paramsobject,
						imags, methodName, rols));
			} else if (xmltype == 4) {
				xml = new StringBuffer(ObjectXmlWriter.toXml(paramsobject,
						methodName));
			} else if (xmltype == 5) {
				PullXml pullxml = new PullXml();
				xml = new StringBuffer(pullxml.update(paramsobject, methodName));
			} else if (xmltype == 6) {
				PullXml pullxml = new PullXml();
				xml = new StringBuffer(pullxml.ComplexXml(paramsobject,
						methodName));
			}
			option.setSexml(xml.toString());
			option.setMethod(methodName);
		} catch (Exception e) {
			throwDataError(option, e);
		}
		return this;
	}

	@Override
	public void state(SocketRequest socketrequest) {
		// The Exception is created here, so stack frame 0 is state, frame 1 its caller and frame 2
		// the caller's caller, whose method name is logged with the state.
		Log.d("State:",
				new StringBuilder(new Exception().getStackTrace()[2]
						.getMethodName()).append("======")
						.append(socketrequest.getState()).toString());
		socketrequest.getDatarespond().respondMsg(socketrequest);
	}

}
