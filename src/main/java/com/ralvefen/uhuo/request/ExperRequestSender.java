/*
 * Wraps an XmlMessageBuilder bound to AppConfig.serverPorts[4] and posts each finished reply
 * Message to the given Handler. The methods differ in how the request is serialized (a whole
 * object or a parameter map) and in which parser the builder applies to the reply.
 * sendTwoArrayMessage and sendMoreArrayMessage both call buildArrayMessage, so their replies are
 * parsed exactly as in sendArrayMessage. Every call does blocking socket I/O before the handler
 * sees anything.
 */
package com.ralvefen.uhuo.request;

import android.os.Handler;

import com.ralvefen.uhuo.bean.beanFinancial.ExperAnswer;
import com.ralvefen.uhuo.request.impl.XmlMessageBuilder;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.util.List;
import java.util.Map;

public class ExperRequestSender {
	
	MessageBuilder messageBuilder = null;
	
	public ExperRequestSender() {
		messageBuilder=new XmlMessageBuilder(NetworkUtil.getServerAddress(), new int[]{AppConfig.serverPorts[4]});
	}
	/**
	 * Same builder call as sendObject, typed to ExperAnswer; the object is serialized as the
	 * request and the reply is parsed by the element named pullKey.
	 */
	public void sendExperAnswer(Handler handler,ExperAnswer ea,String keyWords,String pullKey){
		handler.sendMessage(messageBuilder.buildObjectWithXmlName(ea, keyWords, pullKey));
	}
	
	public void sendObject(Handler handler,Object object,String keyWords,String pullKey){
		handler.sendMessage(messageBuilder.buildObjectWithXmlName(object, keyWords, pullKey));
	}
	
	public void sendClassMessage(final Handler handler,String keyWords,Map<String, Object> postParams,Class clazz,int flag){
		handler.sendMessage(messageBuilder.buildClassMessage(keyWords, postParams, clazz, flag));
	}
	
	public void sendNamedMessage(final Handler handler,String keyWords,Map<String, Object> postParams,String pullKey,int flag){
		handler.sendMessage(messageBuilder.buildNamedMessage(keyWords, postParams, pullKey, flag));
	}
	
	public void sendArrayMessage(Handler handler,String keyWords,Map<String, Object> postParams,Class[] clazzs,int flag){
		handler.sendMessage(messageBuilder.buildArrayMessage(keyWords, postParams, clazzs, flag));
		
	}
	
	public void sendMapClassMessage(Handler handler,Map<String, Object> postParams,String keyWords,Class clazz,int flag){
		handler.sendMessage(messageBuilder.buildMapClassMessage( postParams, keyWords, clazz, flag));
	}
	
	/**
	 * Goes through the deprecated buildMapListMessage, which passes cList to the parser along with
	 * gClass.
	 */
	public void sendMapListMessage(Handler handler,Map<String, Object> postParams,String keyWords,Class gClass,List cList,int flag){
		handler.sendMessage(messageBuilder.buildMapListMessage(postParams, keyWords, gClass, cList, flag));
	}
	/**
	 * Identical to sendNamedMessage; both reach buildNamedMessage with the same arguments.
	 */
	public void sendNamedMessageAlt(final Handler handler,String keyWords,Map<String, Object> postParams,String pullKey,int flag){
		handler.sendMessage(messageBuilder.buildNamedMessage(keyWords, postParams, pullKey, flag));
	}
	public void sendTwoArrayMessage(Handler handler,String keyWords,Map<String, Object> postParams,Class[] clazzs,int flag){
		handler.sendMessage(messageBuilder.buildArrayMessage(keyWords, postParams, clazzs, flag));
		
	}
	public void sendMoreArrayMessage(Handler handler,String keyWords,Map<String, Object> postParams,Class[] clazzs,int flag){
		handler.sendMessage(messageBuilder.buildArrayMessage(keyWords, postParams, clazzs, flag));
		
	}
}
