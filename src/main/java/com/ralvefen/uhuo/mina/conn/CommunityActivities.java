/*
 * Sends community requests through one shared socket client and posts parsed replies to each
 * caller's Handler. Every public method fills the same option instance with a flag, address,
 * handler and request data, then sends it, so each call overwrites what the last one set.
 * toservice turns the map into XML, and toServiceBase sets this object as processor before
 * sending. respond switches on the flag to pick a parser and passes the result to respondMsg, or
 * to respondMsgWithFalg for CLOSE_INVITATION.
 */
package com.ralvefen.uhuo.mina.conn;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.b.a.socket.DataProcessing;
import com.b.a.socket.SocketClient;
import com.b.a.socket.SocketRequest;
import com.ralvefen.uhuo.mina.OptionErrorReporter;
import com.ralvefen.uhuo.mina.UHOMinaOption;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;
import com.ralvefen.uhuo.util.xml.ParseXml;
import com.ralvefen.uhuo.util.xml.PullXml;
import com.ralvefen.uhuo.util.xml.XmlObjectParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommunityActivities extends OptionErrorReporter implements
		DataProcessing {
	// 返回结果 1:个实体 2:多层列表
	private static final int MORE_ENTIY_FOR_XML = 1;

	/**
	 * The flags chain to 1, 2 and 3, while CLOSE_INVITATION stands apart at 4625; respond switches
	 * on these values.
	 */
	private static final int LEAVE_WORDS = MORE_ENTIY_FOR_XML + 1;

	private static final int MAP_FOR_XML = LEAVE_WORDS + 1;

	private static final int CLOSE_INVITATION = 4625;

	/**
	 * Defaults come from NetworkUtil and the sixth entry of AppConfig.serverPorts; the
	 * two-argument constructor replaces both.
	 */
	private String IP = NetworkUtil.getServerIp();
	private int port = AppConfig.serverPorts[5];
	private SocketClient hydconn = new SocketClient();
	private CommunityActivitiesSubUHOMinaOption option = new CommunityActivitiesSubUHOMinaOption(
			this);
	/**
	 * Kept across replies, so when a LEAVE_WORDS list comes back empty, respondMsg sends whatever an
	 * earlier reply left here.
	 */
	private Object tempObj = null;
	/**
	 * Last map parsed for MAP_FOR_XML or CLOSE_INVITATION; when parsing throws, the previous map
	 * stays here and is sent again.
	 */
	private Map map = null;

	public CommunityActivities() {
	}

	public CommunityActivities(String IP, int port) {
		this.IP = IP;
		this.port = port;
	}

	private void toServiceBase(CommunityActivitiesSubUHOMinaOption option) {
		option.setDataprocessing(this);
		hydconn.send(option);
	}

	private void toservice(CommunityActivitiesSubUHOMinaOption option) {
		PullXml pullxml = new PullXml();
		StringBuffer xml = null;
		try {
			xml = new StringBuffer(pullxml.pullMapXml(option.getSendMap(),
					option.getSendTodo()));
			option.setSexml(xml.toString());
		} catch (Exception e) {
			throwDataError(option, e);
			// Returning stops the send when the XML cannot be built, so only the error report
			// reaches the caller.
			return;
		}
		toServiceBase(option);
	}

	public void ActitiveInfoList(Handler handler, String hander, Map params,
			Class entityclass[], int result) {
		// Flag 1 makes respond keep only the first entity of the parsed list.
		option.setFlag(MORE_ENTIY_FOR_XML);
		option.setIp(IP);
		option.setProt(port);
		option.setClzzs(entityclass);
		option.setHandler(handler);
		option.setSendMap(params);
		option.setSendTodo(hander);
		toservice(option);
	}

	public void actitiveMessage(Handler handler, String todo, Map params,
			Class entityclass[], int result) {
		option.setFlag(LEAVE_WORDS);
		option.setIp(IP);
		option.setProt(port);
		option.setClzzs(entityclass);
		option.setHandler(handler);
		option.setSendMap(params);
		option.setSendTodo(todo);
		toservice(option);
	}

	public void actitiveMessageFind(Handler handler, String todo, Map params,
			Class entityclass[], int result) {
		option.setFlag(MORE_ENTIY_FOR_XML);
		option.setIp(IP);
		option.setProt(port);
		option.setClzzs(entityclass);
		option.setHandler(handler);
		option.setSendMap(params);
		option.setSendTodo(todo);
		toservice(option);
	}

	public void actitiveDelete(int id, Handler handler, String todo,
			Map params, String retodo, int resule) {
		// Leaves the class array from the previous call in place, since this reply is parsed as a
		// map keyed by retodo.
		option.setFlag(CLOSE_INVITATION);
		option.setIp(IP);
		option.setProt(port);
		option.setHandler(handler);
		option.setRetodo(retodo);
		option.setSendMap(params);
		option.setSendTodo(todo);
		toservice(option);
	}

	public void actitiveMessageUp(Handler handler, String todo, Map params,
			String retodo, int result) {
		option.setFlag(MAP_FOR_XML);
		option.setIp(IP);
		option.setProt(port);
		option.setHandler(handler);
		option.setRetodo(retodo);
		option.setSendMap(params);
		option.setSendTodo(todo);
		toservice(option);
	}

	public void actitiveMessageReply(Handler handler, String todo, Map params,
			String retodo, int result) {
		option.setFlag(MAP_FOR_XML);
		option.setIp(IP);
		option.setProt(port);
		option.setHandler(handler);
		option.setRetodo(retodo);
		option.setSendMap(params);
		option.setSendTodo(todo);
		toservice(option);
	}

	public void actitiveStart(Handler handler, String todo, File[] file,
			String[] rols, Object data, String retodo) {
		List imags = new ArrayList();
		// file must not be null; an empty array gives an empty file list.
		for (File element : file) {
			imags.add(element);
		}
		option.setFlag(MAP_FOR_XML);
		option.setIp(NetworkUtil.getServerAddress());
		option.setProt(port);
		option.setHandler(handler);
		option.setRetodo(retodo);
		PullXml pullxml = new PullXml();
		StringBuffer xml = null;
		try {
			xml = new StringBuffer(pullxml.pullObjAndImgXml(data, imags, todo,
					rols));
			option.setSexml(xml.toString());
		} catch (Exception e) {
			// On failure the error goes to the option's current data processor through state, and
			// nothing is sent.
			Log.e(getClass().getSimpleName() + ":", String.valueOf(e.getMessage()));
			option.setState(UHOMinaOption.DATEERROR);
			option.getDataprocessing().state(option);
			return;
		}
		toServiceBase(option);
	}

	@Override
	public void respond(SocketRequest socketrequest) {
		List tempList = null;
		ParseXml parseXml = new ParseXml();
		if (socketrequest != null) {
			switch (socketrequest.getFlag()) {
			case MORE_ENTIY_FOR_XML:
				try {
					tempList = parseXml.getListMoreEntiytForXml(
							((UHOMinaOption) socketrequest).getClzzs(),
							socketrequest.getRexml());
				} catch (Exception e) {
					throwDataError(option, e);
				}
				// Clearing first means an empty or failed parse sends null instead of an older
				// entity; LEAVE_WORDS does not clear.
				tempObj = null;
				if (tempList != null && tempList.size() > 0) {
					tempObj = (Object) tempList.get(0);
				}
				respondMsg(socketrequest, tempObj);
				break;
			case LEAVE_WORDS:
				List list = null;
				try {
					list = parseXml.getList2MoreEntiytForXml(
							((UHOMinaOption) socketrequest).getClzzs(),
							socketrequest.getRexml());
				} catch (Exception e) {
					throwDataError(option, e);
				}
				if (list != null && list.size() > 0) {
					tempObj = (Object) list.get(0);
				}
				respondMsg(socketrequest, tempObj);
				break;
			case MAP_FOR_XML:

				try {
					map = XmlObjectParser.parseMap(socketrequest.getRexml(),
							((UHOMinaOption) socketrequest).getRetodo());
				} catch (Exception e) {
					throwDataError(option, e);
				}
				respondMsg(socketrequest, map);
				break;
			case CLOSE_INVITATION:
				try {
					map = XmlObjectParser.parseMap(socketrequest.getRexml(),
							((UHOMinaOption) socketrequest).getRetodo());
				} catch (Exception e) {
					throwDataError(option, e);
				}
				// Only CLOSE_INVITATION goes through respondMsgWithFalg, so the handler can tell
				// it apart by arg1 4625.
				respondMsgWithFalg(socketrequest, map);
				break;
			}
		}
	}

	/**
	 * State 1 gives what 1 with obj; any other state gives what -1 and no obj, and a null request
	 * sends nothing.
	 */
	public void respondMsg(SocketRequest socketrequest, Object obj) {

		Log.i("" + getClass().getSimpleName() + ":", "" + obj);
		Message msg = new Message();
		if (socketrequest != null) {
			int state = ((UHOMinaOption) socketrequest).getState();
			Handler handler = ((UHOMinaOption) socketrequest).getHandler();
			if (state == 1) {
				msg.what = state;
				msg.obj = obj;
			} else {
				msg.what = -1;
			}
			handler.sendMessage(msg);
		}
	}

	public void respondMsgWithFalg(SocketRequest socketrequest, Object obj) {
		Log.i("" + getClass().getSimpleName() + ":", "" + obj);
		Message msg = new Message();
		// arg1 carries the flag, which is 4625 for CLOSE_INVITATION; everything else matches
		// respondMsg.
		msg.arg1 = socketrequest.getFlag();
		if (socketrequest != null) {
			int state = ((UHOMinaOption) socketrequest).getState();
			Handler handler = ((UHOMinaOption) socketrequest).getHandler();
			if (state == 1) {
				msg.what = state;
				msg.obj = obj;
			} else {
				msg.what = -1;
			}
			handler.sendMessage(msg);
		}
	}

	@Override
	public void state(SocketRequest socketrequest) {
		Log.d("State:",
				new StringBuilder(new Exception().getStackTrace()[2]
						.getMethodName()).append("======")
						.append(socketrequest.getState()).toString());
		// Reports with a null payload, so a state-1 notice reaches the handler as what 1 and obj
		// null.
		respondMsg(socketrequest, null);
	}
}
