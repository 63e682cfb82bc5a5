/*
 * Each send method builds a reply Message through an XmlMessageBuilder aimed at the NetworkUtil
 * server address and AppConfig.serverPorts[5], then posts it to the caller's Handler. The builder
 * opens the socket, sends the request, reads the reply and parses it all inside the build call.
 * Each method therefore blocks until parsing ends and only then hands the finished Message to the
 * handler. Calling any of them on the main thread would block it for the whole network round trip.
 */
package com.ralvefen.uhuo.request;

import android.os.Handler;

import com.ralvefen.uhuo.bean.messagepullbean.SendAdvState;
import com.ralvefen.uhuo.request.impl.XmlMessageBuilder;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.util.Map;

public class AdvRequestSender {
	
	MessageBuilder messageBuilder=null;
	
	public AdvRequestSender() {
		// The builder keeps this host and single-element port array for the life of the sender,
		// and SocketClient connects only to the first port in the array.
		messageBuilder=new XmlMessageBuilder(NetworkUtil.getServerAddress(), new int[]{AppConfig.serverPorts[5]});
	}
	
	/**
	 * The SendAdvState object itself is serialized as the request body, together with its lists,
	 * instead of a parameter map. The reply is parsed into one result per class in clsss.
	 */
	public void sendAdvStateMessage(Handler handler,String keyWords,SendAdvState sas,Class[] clsss,int flag){
		handler.sendMessage(messageBuilder.buildArrayMessageWithObject(keyWords, sas, clsss, flag));
	}
	public void sendArrayMessage(Handler handler,String keyWords,Map<String, Object> postParams,Class[] clazzs,int flag){
		handler.sendMessage(messageBuilder.buildArrayMessage(keyWords, postParams, clazzs, flag));
		
	}
	public void sendMapClassMessage(Handler handler,Map<String, Object> postParams,String keyWords,Class gClass,int flag){
		handler.sendMessage(messageBuilder.buildMapClassMessage(postParams, keyWords, gClass,flag));
	}
	public void sendTwoArrayMessage(Handler handler,String keyWords,Map<String, Object> postParams,Class[] clazzs,int flag){
		handler.sendMessage(messageBuilder.buildTwoArrayMessage(keyWords, postParams, clazzs, flag));
		
	}
	/**
	 * Takes the same path as sendArrayMessage, since both go through buildArrayMessage with
	 * identical arguments.
	 */
	public void sendAdvArrayMessage(Handler handler,String keyWords,Map<String, Object> postParams,Class[] clazzs,int flag){
		handler.sendMessage(messageBuilder.buildArrayMessage(keyWords, postParams, clazzs, flag));
		
	}
	public void sendMoreArrayMessage(Handler handler,String keyWords,Map<String, Object> postParams,Class[] clazzs,int flag){
		handler.sendMessage(messageBuilder.buildMoreArrayMessage(keyWords, postParams, clazzs, flag));
		
	}
	/**
	 * Takes the same path as sendTwoArrayMessage; only the parameter names differ.
	 */
	public void sendTwoArrayMessageAgain(Handler handler,
			String methodNameGetAASBD3, Map<String, Object> postParams2,
			Class[] classes, int i) {
		handler.sendMessage(messageBuilder.buildTwoArrayMessage(methodNameGetAASBD3, postParams2, classes, i));
	}
}
