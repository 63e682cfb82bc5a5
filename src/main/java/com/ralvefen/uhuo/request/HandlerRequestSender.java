/*
 * Sends parameter-map requests through an XmlMessageBuilder bound to AppConfig.serverPorts[3] and
 * parses replies by the element named pullKey. The handler then receives the resulting Message.
 * One variant also carries a caller-supplied integer in arg1.
 */
package com.ralvefen.uhuo.request;

import android.os.Handler;
import android.os.Message;

import com.ralvefen.uhuo.request.impl.XmlMessageBuilder;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.util.Map;

public class HandlerRequestSender {
	MessageBuilder messageBuilder=null;
	
	public HandlerRequestSender() {
		messageBuilder=new XmlMessageBuilder(NetworkUtil.getServerAddress(), new int[]{AppConfig.serverPorts[3]});
	}
	public void sendMessageWithArg(int arg1,Handler handler,String keyWords,Map<String, Object> postParams,String pullKey,int flag){
		Message msg=messageBuilder.buildNamedMessage(keyWords, postParams, pullKey, flag);
		// Set after building because the builder writes only what and obj, so arg1 reaches the
		// handler unchanged alongside the parsed result.
		msg.arg1=arg1;
		handler.sendMessage(msg);
	}
	public void sendMessage(Handler handler,String keyWords,Map<String, Object> postParams,String pullKey,int flag){
		handler.sendMessage(messageBuilder.buildNamedMessage(keyWords, postParams, pullKey, flag));
	}
}
