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

import java.util.Map;

public class ConvenientService extends OptionErrorReporter implements
		DataProcessing {
	private static final int BM_MENU = 1;
	private static final int BM_ENTIY_FOR_XML = BM_MENU + 1;
	private static final int BM_MAP_RETOW_LIST = BM_ENTIY_FOR_XML + 1;
	private String IP = NetworkUtil.getServerIp();
	/**
	 * The sixth port entry, the same default that CommunityActivities uses.
	 */
	private int port = AppConfig.serverPorts[5];
	/**
	 * One client serves every request of this instance.
	 */
	private SocketClient hydconn = new SocketClient();
	private ConvenientServiceSubUHOMinaOption option = new ConvenientServiceSubUHOMinaOption(
			this);

	public ConvenientService() {
	}

	public ConvenientService(String IP, int port) {
		this.IP = IP;
		this.port = port;
	}

	/**
	 * A failed XML build is logged and reported as an option failure. The method then returns
	 * before this object is set as processor or anything is sent.
	 */
	private void toservice(ConvenientServiceSubUHOMinaOption option) {
		PullXml pullxml = new PullXml();
		StringBuffer xml = null;
		try {
			xml = new StringBuffer(pullxml.pullMapXml(option.getSendMap(),
					option.getSendTodo()));
			option.setSexml(xml.toString());
		} catch (Exception e) {
			Log.e(getClass().getSimpleName() + ":", String.valueOf(e.getMessage()));
			throwOptionFail(option);
			return;
		}
		option.setDataprocessing(this);
		hydconn.send(option);
	}

	public void publishInfoType(Handler handler, String todo, Map params,
			Class entityclass[], int result) {
		option.setFlag(BM_MENU);
		option.setIp(IP);
		option.setProt(port);
		option.setClzzs(entityclass);
		option.setHandler(handler);
		option.setSendMap(params);
		option.setSendTodo(todo);
		toservice(option);
	}

	public void publishCityInfoList(Handler handler, String todo, Map params,
			Class entityclass[], int result) {
		option.setFlag(BM_ENTIY_FOR_XML);
		option.setIp(IP);
		option.setProt(port);
		option.setClzzs(entityclass);
		option.setHandler(handler);
		option.setSendMap(params);
		option.setSendTodo(todo);
		toservice(option);
	}

	public void publishInfoDetail(Handler handler, String todo, Map params,
			Class entityclass[], int result) {
		option.setFlag(BM_MAP_RETOW_LIST);
		option.setIp(IP);
		option.setProt(port);
		option.setClzzs(entityclass);
		option.setHandler(handler);
		option.setSendMap(params);
		option.setSendTodo(todo);
		toservice(option);
	}

	public void publishInfoSelect(Handler handler, String todo, Map params,
			Class entityclass[], int result) {
		option.setFlag(BM_ENTIY_FOR_XML);
		option.setIp(IP);
		option.setProt(port);
		option.setClzzs(entityclass);
		option.setHandler(handler);
		option.setSendMap(params);
		option.setSendTodo(todo);
		toservice(option);
	}

	@Override
	public void respond(SocketRequest socketrequest) {
		Object obj = null;
		ParseXml parseXml = new ParseXml();
		if (socketrequest != null) {
			switch (socketrequest.getFlag()) {
			// If parsing throws, the error is reported and respondMsg still runs with obj null.
			case BM_MENU:
				try {
					obj = parseXml
							.XmlToTowArrayEntity(
									((UHOMinaOption) socketrequest)
											.getClzzs(),
									socketrequest.getRexml());
				} catch (Exception e) {
					throwDataError(((UHOMinaOption) socketrequest), e);
				}
				respondMsg(socketrequest, obj);
				break;
			case BM_ENTIY_FOR_XML:
				try {
					obj = parseXml
							.getEntiytForXml(
									((UHOMinaOption) socketrequest)
											.getClzzs(),
									socketrequest.getRexml());
				} catch (Exception e) {
					throwDataError(((UHOMinaOption) socketrequest), e);
				}
				respondMsg(socketrequest, obj);
				break;
			case BM_MAP_RETOW_LIST:
				try {
					obj = parseXml
							.XmlToTowArrayEntity(
									((UHOMinaOption) socketrequest)
											.getClzzs(),
									socketrequest.getRexml());
				} catch (Exception e) {
					throwDataError(((UHOMinaOption) socketrequest), e);
				}
				respondMsg(socketrequest, obj);
				break;
			}
		}
	}

	/**
	 * State 1 gives what 1 and the parsed obj; any other state gives what -1 without obj. Unlike
	 * CommunityActivities, nothing is logged and arg1 stays 0.
	 */
	public void respondMsg(SocketRequest socketrequest, Object obj) {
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

	@Override
	public void state(SocketRequest socketrequest) {
		// Frame 2 of the stack built here is the caller of whatever called state, and its method
		// name is logged.
		Log.d("State:",
				new StringBuilder(new Exception().getStackTrace()[2]
						.getMethodName()).append("======")
						.append(socketrequest.getState()).toString());
		// State callbacks carry no parsed data, so the payload is null.
		respondMsg(socketrequest, null);
	}
}
