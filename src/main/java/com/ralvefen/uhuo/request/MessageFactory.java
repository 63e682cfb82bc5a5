/*
 * Returns built Messages to the caller instead of posting them, so the caller chooses how and when
 * to deliver the result. Every call goes to AppConfig.serverPorts[1] through one XmlMessageBuilder
 * per factory instance. Each build still performs the socket exchange synchronously before it
 * returns.
 */
package com.ralvefen.uhuo.request;

import android.os.Message;

import com.ralvefen.uhuo.bean.groupBuyBean.ConfirmGroub;
import com.ralvefen.uhuo.bean.groupBuyBean.GroupCar;
import com.ralvefen.uhuo.request.impl.XmlMessageBuilder;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.NetworkUtil;

import java.util.Map;

public class MessageFactory {
	/**
	 * Created by a field initializer, so the server address is read from NetworkUtil when the
	 * factory is constructed, not on each call.
	 */
	MessageBuilder builder=new XmlMessageBuilder(NetworkUtil.getServerAddress(), new int[]{AppConfig.serverPorts[1]});
	/**
	 * The group object goes through buildObjectWithXmlNameFlag, which serializes it with
	 * ComplexXml and parses the reply by pullKey.
	 */
	public Message buildConfirmGroupMessage(ConfirmGroub confirmGroub,
			String keyWords, String pullKey, int flag){
		return builder.buildObjectWithXmlNameFlag(confirmGroub, keyWords, pullKey, flag);
	}
	/**
	 * The car object is serialized with PullXml.update, and the reply is parsed into an instance
	 * of gClass.
	 */
	public Message buildGroupCarMessage(GroupCar groupCar,String keyWords,Class gClass,int flag){
		return builder.buildObjectMessage(groupCar, keyWords, gClass, flag);
	}
	public Message buildClassMessage(String keyWords,Map<String, Object> postParams,Class gClass,int flag){
		return builder.buildClassMessage(keyWords, postParams, gClass, flag);
	}
	public Message buildNamedMessage(String keyWords,Map<String, Object> postParams,String pullKey,int flag){
		return builder.buildNamedMessage(keyWords, postParams, pullKey, flag);
	}
	public Message buildArrayMessage(String keyWords,Map<String, Object> postParams,Class[] cClass,int flag){
		return builder.buildArrayMessage(keyWords, postParams, cClass, flag);
	}
	public Message buildTwoArrayMessage(String keyWords,Map<String, Object> postParams,Class[] cClass,int flag){
		return builder.buildTwoArrayMessage(keyWords, postParams, cClass, flag);
	}
	public Message buildMoreArrayMessage(String keyWords,Map<String, Object> postParams,Class[] cClass,int flag){
		return builder.buildMoreArrayMessage(keyWords, postParams, cClass, flag);
	}
	
}
