/*
 * Sends map-based XML queries to a socket server and parses the replies into entity objects here,
 * without a separate analysis class. Each publish method fills one shared SubUHOMinaOption with
 * address, port, result classes, Handler, request map and tag, plus a flag that picks the parse
 * mode. toservice then builds the XML and sends the option with this object as the processing
 * target. respond parses the reply by flag, and respondMsg posts either the parsed object or a
 * failure code to the Handler.
 */
package com.ralvefen.uhuo.mina.conn;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.b.a.socket.DataProcessing;
import com.b.a.socket.SocketClient;
import com.b.a.socket.SocketRequest;
import com.ralvefen.uhuo.mina.UHOMinaOption;
import com.ralvefen.uhuo.mina.OptionErrorReporter;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;
import com.ralvefen.uhuo.util.xml.ParseXml;
import com.ralvefen.uhuo.util.xml.PullXml;

import java.util.Map;

public class ResidentialSchool extends OptionErrorReporter implements
		DataProcessing {
	/**
	 * respond switches on these two values to choose a parser; a reply with any other flag
	 * produces no Handler message at all.
	 */
	private static final int INFO_LIST = 0x01;
	private static final int ENTITY_FOR_XML = 0x02;

	private String IP = NetworkUtil.getIpAddress();// 服务器IP地址
	private int port = AppConfig.serverPorts[5];// 服务器端口号
	private SocketClient hydconn = new SocketClient();

	private SubUHOMinaOption option = new SubUHOMinaOption();

	public ResidentialSchool() {
	}

	public ResidentialSchool(String ip, int port) {
		IP = ip;
		this.port = port;
	}

	/**
	 * If the XML build fails the error is reported and the request is not sent.
	 */
	private void toservice(SubUHOMinaOption sub) {
		PullXml px = new PullXml();
		try {
			StringBuffer data = new StringBuffer(px.pullMapXml(
					sub.getSendMap(), sub.getSendTodo()));
			sub.setSexml(data.toString());
		} catch (Exception e) {
			throwDataError(sub, e);
			return;
		}

		// No response listener is set on this option anywhere in this class, so replies come only
		// to respond and state here.
		sub.setDataprocessing(this);
		hydconn.send(sub);
	}

	public void publishCityInfoList(Handler handler, String rexml,
			Map<String, String> schoolMap, Class<?>[] clzs, int what) {
		option.setFlag(ENTITY_FOR_XML);
		option.setIp(IP);
		option.setProt(port);
		option.setClzzs(clzs);
		option.setHandler(handler);
		option.setSendMap(schoolMap);
		option.setSendTodo(rexml);
		toservice(option);
	}

	public void publishInfoList(Handler handler, String rexml,
			Map<String, String> schoolMap, Class<?>[] clzs, int what) {
		// INFO_LIST makes respond parse with getMoreEntiytForXml; publishCityInfoList and
		// publishInfoSelect use ENTITY_FOR_XML and getEntiytForXml instead.
		option.setFlag(INFO_LIST);
		option.setIp(IP);
		option.setProt(port);
		option.setClzzs(clzs);
		option.setHandler(handler);
		option.setSendMap(schoolMap);
		option.setSendTodo(rexml);
		toservice(option);
	}

	public void publishInfoSelect(Handler handler, String rexml,
			Map<String, String> schoolMap, Class<?>[] clzs, int what) {
		option.setFlag(ENTITY_FOR_XML);
		option.setIp(IP);
		option.setProt(port);
		option.setClzzs(clzs);
		option.setHandler(handler);
		option.setSendMap(schoolMap);
		option.setSendTodo(rexml);
		toservice(option);
	}

	@Override
	public void respond(SocketRequest option) {
		Object obj = null;
		ParseXml px = new ParseXml();
		if (option != null)
			switch (option.getFlag()) {
			case ENTITY_FOR_XML:
				try {
					obj = px
							.getEntiytForXml(((UHOMinaOption) option).getClzzs(),
									option.getRexml());
				} catch (Exception e) {
					// A parse failure is reported, but respondMsg still runs with obj null, so a
					// reply in state 1 reaches the Handler as what=1 with a null obj.
					throwDataError(this.option, e);
				}
				respondMsg(option, obj);
				break;
			case INFO_LIST:
				try {
					obj = px.getMoreEntiytForXml(
							((UHOMinaOption) option).getClzzs(),
							option.getRexml());
				} catch (Exception e) {
					throwDataError(this.option, e);
				}
				respondMsg(option, obj);
				break;
			}
	}

	public void respondMsg(SocketRequest option, Object obj) {
		Message msg = new Message();
		if (option != null) {
			int state = ((UHOMinaOption) option).getState();
			Handler handler = ((UHOMinaOption) option).getHandler();
			// Only state 1 carries the object. For example, state 0 posts what=-1 with obj unset.
			// A null option sends nothing.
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
	public void state(SocketRequest option) {
		// Frame 0 is this method and frame 1 its caller, so index 2 logs the method one level
		// above whatever called state.
		Log.d("State:", new Exception().getStackTrace()[2].getMethodName()
				+ "======" + option.getState());
		respondMsg(option, null);
	}

	/**
	 * Non-static inner subclass that keeps the request map and tag on the option, so toservice can
	 * build the XML from the option alone.
	 */
	class SubUHOMinaOption extends UHOMinaOption {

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

	}

}
