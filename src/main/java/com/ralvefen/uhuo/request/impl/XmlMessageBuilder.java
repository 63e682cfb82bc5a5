/*
 * Implements every MessageBuilder call with one pattern. First a PullXml routine serializes the
 * request and requestXml exchanges it over a fresh SocketClient. The raw reply then decides what:
 * empty gives -2, ERROR_RESPONSE gives -1 and SPECIAL_RESPONSE gives 256. Otherwise what stays 0
 * and a ParseXml or XmlObjectParser routine parses the reply, and a non-null result sets what to 1
 * with the result in obj. With flag 1, a reply containing falseResultXml skips parsing and keeps
 * what 0. A parse exception sets -2, and onFinished runs from a finally block.
 */
package com.ralvefen.uhuo.request.impl;

import android.os.Message;

import com.ralvefen.uhuo.request.MessageBuilder;
import com.ralvefen.uhuo.request.SocketClient;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.log.LogUtil;
import com.ralvefen.uhuo.util.xml.ParseXml;
import com.ralvefen.uhuo.util.xml.PullXml;
import com.ralvefen.uhuo.util.xml.XmlObjectParser;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public class XmlMessageBuilder implements MessageBuilder {
	private String serverHost = null;
	private int[] ports=null;
	/**
	 * Holds the most recent SocketClient; requestXml replaces it on each request because a client
	 * cannot be reused.
	 */
	SocketClient client = null;
	/**
	 * Matched as a substring anywhere in the reply, and only by the methods when flag is 1.
	 */
	private final String falseResultXml = "<result>false</result>";
	
	public XmlMessageBuilder() {
		this.serverHost = "203.0.113.10";
		this.ports=new int[]{AppConfig.serverPorts[0]};
		
	}
	/**
	 * The preset host and port are overwritten straight away by the arguments, so what the caller
	 * passes is what gets used.
	 */
	public XmlMessageBuilder(String serverHost,int[] ports) {
		this.serverHost = "203.0.113.10";
		this.ports=new int[]{AppConfig.serverPorts[0]};
		this.serverHost = serverHost;
		this.ports=ports;
	}
	
	/**
	 * Any non-null result gives what 1, both for lists and for other objects; an empty list
	 * therefore also gives what 1, so the handler must check its size. A null result sets what to
	 * resultCode, which every caller here passes as 0. For example, a parser returning null leaves
	 * what 0 with obj null.
	 */
	private Message applyResultObject(Object obj, Message msg,int resultCode) {
		/*
		 * List集合和普通对象都赋值一个对象，使用是进行instanceof判断的类别
		 */
		if (obj != null) {
			if (obj instanceof List&&((List) obj).size() > 0) {
				msg.obj = obj;
				msg.what = 1;
			} else {
				msg.obj = obj;
				msg.what = 1;
			}
		} else {
			if(resultCode==0){
				msg.what = 0;
			}else{
				msg.what=resultCode;
			}
		}
		return msg;
	}

	/**
	 * 获取socket返回值判断请求和解析
	 * 
	 * @param SocketResult
	 *            返回值
	 * @param msg
	 *            Message对象
	 * @return Message对象 异常或请求失败"#0x123"时what为-1,"#0x100"时what为256
	 */
	private Message applyResultCode(String SocketResult, Message msg) {
		// Compares the whole reply, so a reply that merely contains a code among other text counts
		// as normal. msg starts with what 0 from new Message(), and callers rely on what == 0 to
		// mean neither code matched.
		if (SocketResult.equals(SocketClient.ERROR_RESPONSE)) {//异常或请求失败时
			msg.what = -1;
		} else if (SocketResult.equals(SocketClient.SPECIAL_RESPONSE)) {//特殊返回代码
			msg.what = 256;
		}
		return msg;
	}

	/**
	 * 发送Socket请求
	 * @param text xmlbody
	 * @return socket返回值
	 */
	@Deprecated
	private String requestXml(String text) {
		// A new client per request is needed because SocketClient closes its socket after one
		// exchange.
		client = new SocketClient();
		String result=client.sendRequest(serverHost,ports,text).toString();
		// Frame 2 is the caller of the build method that called requestXml, which is used as the
		// log tag.
		LogUtil.log("RE:" + new Exception().getStackTrace()[2].getMethodName(), result);
		return result;
	}
	/**
	 * 传入实体类,自动pull生成xmlbody,解析至指定类的实体
	 * @param obj 生成xmlbody的实体
	 * @param keyWords 单词 <methodCall>单词</methodCall>
	 * @param gClass 解析的目标类
	 * @param flag　是否判定标志位　1：有　0：没有
	 */
	@Override
	public Message buildObjectMessage(Object obj, String keyWords,Class gClass,int flag) {
		Message msg = new Message();
		PullXml pullXml = new PullXml();
		ParseXml pullUtil = new ParseXml();
		// update and requestXml sit outside the try, so exceptions they throw reach the caller,
		// and onFinished is not run.
		StringBuffer buffer = new StringBuffer(pullXml.update(obj, keyWords));
		String result=requestXml(buffer.toString());
		// result comes from StringBuffer.toString, so an empty reply is the case that reaches -2
		// here, and that path skips onFinished.
		if (result.equals("") || result == null) {
			msg.what = -2;
		} else {
			try {
				if(flag==1){//有标志位的请求判断
					msg = applyResultCode(result, msg);
					if (msg.what == 0) {
						if(result.indexOf(falseResultXml)!=-1){
							msg.what=0;
						}else{
							// With flag 1 the reply is parsed by getEntForXmlToObj, while flag 0
							// uses getEntiytForXml, so the flag also changes the parser used.
							msg = applyResultObject(
									pullUtil.getEntForXmlToObj(gClass, result),
									msg,0);
						}
					}
				}else{
					msg = applyResultCode(result, msg);
					if (msg.what == 0) {
						msg = applyResultObject(
								pullUtil.getEntiytForXml(gClass, result),
								msg,0);
					}
				}
			} catch (IllegalArgumentException e) {
				// Each parse exception sets -2 and is logged.
				msg.what = -2;
				LogUtil.logError("error", e.getMessage());
			} catch (XmlPullParserException e) {
				msg.what = -2;
				LogUtil.logError("error", e.getMessage());
			} catch (IOException e) {
				msg.what = -2;
				LogUtil.logError("error", e.getMessage());
			} catch (InstantiationException e) {
				msg.what = -2;
				LogUtil.logError("error", e.getMessage());
			} catch (IllegalAccessException e) {
				msg.what = -2;
				LogUtil.logError("error", e.getMessage());
			} catch (NoSuchMethodException e) {
				msg.what = -2;
				LogUtil.logError("error", e.getMessage());
			} catch (InvocationTargetException e) {
				msg.what = -2;
				LogUtil.logError("error", e.getMessage());
			} finally {
				onFinished();
			}
		}
		return msg;
	}

	@Override
	public Message buildObjectWithXmlName(Object obj, String keyWords,String pullKey) {
		Message msg = new Message();
		PullXml pullXml = new PullXml();
		StringBuffer buffer = new StringBuffer(pullXml.update(obj, keyWords));
		String result=requestXml(buffer.toString());
		if (result.equals("") || result == null) {
			msg.what = -2;
		} else {
			try {
				// Without a flag there is no falseResultXml check, so such a reply is parsed like
				// any other by pullKey.
				msg = applyResultCode(result, msg);
				if (msg.what == 0) {
					msg = applyResultObject(
							XmlObjectParser.parseMap(result, pullKey),
							msg,0);
				}
			} catch (IllegalArgumentException e) {
				msg.what = -2;
				LogUtil.logError("error", e.getMessage());
			} finally {
				onFinished();
			}
		}
		return msg;
	}
	@Override
	public Message buildObjectWithXmlNameFlag(Object obj, String keyWords,String pullKey,int flag) {
		Message msg = new Message();
		PullXml pullXml = new PullXml();
		try {
			// ComplexXml is called inside the try, so serialization failures also become -2 rather
			// than escaping.
			StringBuffer buffer = new StringBuffer(pullXml.ComplexXml(obj, keyWords));
			String result= requestXml(buffer.toString());
			if (result.equals("") || result == null) {
				msg.what = -2;
			} else {
				if(flag==1){
					msg = applyResultCode(result, msg);
					if (msg.what == 0) {
						if(result.indexOf(falseResultXml)!=-1){
							msg.what=0;
						}else{
							msg = applyResultObject(
									XmlObjectParser.parseMap(result, pullKey),
									msg,0);
						}
					}
				}else{
					msg = applyResultCode(result, msg);
					if (msg.what == 0) {
						msg = applyResultObject(
								XmlObjectParser.parseMap(result, pullKey),
								msg,0);
					}
				}
				
			}
		} catch (XmlPullParserException e2) {
			msg.what = -2;
			LogUtil.logError("error", e2.getMessage());
		} catch (Exception e1) {
			msg.what = -2;
			LogUtil.logError("error", e1.getMessage());
			e1.printStackTrace();
		}finally{
			onFinished();
		}
		return msg;
	}
	
	@Override
	public Message buildArrayMessageWithObject(String keyWords,Object obj,Class[] gClazs,int flag){
		Message msg = new Message();
		PullXml pullXml = new PullXml();
		ParseXml pullUtil = new ParseXml();
		try {
			// The object and its custom list members are serialized under keyWords, and the reply
			// is parsed into one result per class in gClazs.
			StringBuffer buffer = new StringBuffer(pullXml.pullEntityWithCustomList(keyWords, obj));
			String result= requestXml(buffer.toString());
			if (result.equals("") || result == null) {
				msg.what = -2;
			} else {
				if(flag==1){
					msg = applyResultCode(result, msg);
					if (msg.what == 0) {
						if(result.indexOf(falseResultXml)!=-1){
							msg.what=0;
						}else{
							msg = applyResultObject(
									pullUtil.getListMoreEntiytForXml(gClazs, result)
									, msg,0);
						}
					}
				}else{
					msg = applyResultCode(result, msg);
					if (msg.what == 0) {
						msg = applyResultObject(
								pullUtil.getListMoreEntiytForXml(gClazs, result),
								msg,0);
					}
				}
			}
		} catch (XmlPullParserException e2) {
			msg.what = -2;
			LogUtil.logError("error", e2.getMessage());
		} catch (Exception e) {
			msg.what = -2;
			LogUtil.logError("error", e.getMessage());
			e.printStackTrace();
		}finally{
			onFinished();
		}
		return msg;
	}

	@Override
	public Message buildClassMessage(String keyWords, Map<String, Object> postParams,
			Class gClass,int flag) {
		Message msg = new Message();
		PullXml pullXml = new PullXml();
		ParseXml pullUtil = new ParseXml();
		try {
			StringBuffer buffer = new StringBuffer(pullXml.pullMapXml(postParams, keyWords));
			String result=requestXml(buffer.toString());
			if (result.equals("") || result == null) {
				msg.what = -2;
			} else {
				if(flag==1){
					msg = applyResultCode(result, msg);
					if (msg.what == 0) {
						if(result.indexOf(falseResultXml)!=-1){
							msg.what=0;
						}else{
							// If getEntiytForXml returns something other than a List, the cast
							// throws ClassCastException, which the catch below turns into -2.
							msg = applyResultObject((List<Object>)pullUtil.getEntiytForXml(gClass, result), msg,0);
								
								
						}
					}
				}else{
					msg = applyResultCode(result, msg);
					if (msg.what == 0) {
						msg = applyResultObject((List<Object>)pullUtil.getEntiytForXml(gClass, result), msg,0);
					}
				}
			}
		} catch (XmlPullParserException e2) {
			msg.what = -2;
			LogUtil.logError("error", e2.getMessage());
		} catch (Exception e) {
			msg.what = -2;
			LogUtil.logError("error", e.getMessage());
			e.printStackTrace();
		}finally{
			onFinished();
		}
		return msg;
	}

	@Override
	public Message buildNamedMessage(String keyWords, Map<String, Object> postParams,
			String pullKey,int flag) {
		Message msg = new Message();
		PullXml pullXml = new PullXml();
		try {
			StringBuffer buffer = new StringBuffer(pullXml.pullMapXml(postParams, keyWords));
			String result= requestXml(buffer.toString());
			
			if (result.equals("") || result == null) {
				msg.what = -2;
			} else {
				if(flag==1){
					msg = applyResultCode(result, msg);
					if (msg.what == 0) {
						if(result.indexOf(falseResultXml)!=-1){
							msg.what=0;
						}else{
							msg = applyResultObject(
									XmlObjectParser.parseMap(result, pullKey),
									msg,0);
						}
					}
				}else{
					msg = applyResultCode(result, msg);
					if (msg.what == 0) {
						msg = applyResultObject(
								XmlObjectParser.parseMap(result, pullKey),
								msg,0);
					}
				}
				
			}
		} catch (XmlPullParserException e2) {
			msg.what = -2;
			if(e2!=null){
				LogUtil.logError("error", e2.getMessage());
			}
		} catch (Exception e) {
			msg.what = -2;
			LogUtil.logError("error", e.getMessage());
		}finally{
			onFinished();
		}
		return msg;
	}

	/**
	 * 获取xml集合类
	 * @param gClass 转换类
	 * @param flag 是否判定标志位　1：有　0：没有
	 */
	@Override
	public Message buildArrayMessage(String keyWords, Map<String, Object> postParams,
			Class[] gClass,int flag) {
		Message msg = new Message();
		PullXml pullXml = new PullXml();
		ParseXml pullUtil = new ParseXml();
		try {
			StringBuffer buffer = new StringBuffer(pullXml.pullMapXml(postParams, keyWords));
			
			String result=requestXml(buffer.toString());
			
			if (result.equals("") || result == null) {
				msg.what = -2;
			} else {
				if(flag==1){
					msg = applyResultCode(result, msg);
					if (msg.what == 0) {
						if(result.indexOf(falseResultXml)!=-1){
							msg.what=0;
						}else{
							// The class array is passed to getEntiytForXml, so the reply is parsed
							// by the array overload rather than the single-class one.
							msg = applyResultObject(
									pullUtil.getEntiytForXml(gClass, result),
									msg,0);
						}
					}
				}else{
					msg = applyResultCode(result, msg);
					if (msg.what == 0) {
						msg = applyResultObject(
								pullUtil.getEntiytForXml(gClass, result),
								msg,0);
					}
				}
				
			}
		} catch (XmlPullParserException e2) {
			msg.what = -2;
			LogUtil.logError("error", e2.getMessage());
		} catch (Exception e) {
			msg.what = -2;
			LogUtil.logError("error", e.getMessage());
		}finally{
			onFinished();
		}
		return msg;
	}

	@Override
	public Message buildMapClassMessage(Map<String, Object> postParams,
			String keyWords, Class gClass,int flag) {
		Message msg = new Message();
		PullXml pullXml = new PullXml();
		ParseXml pullUtil = new ParseXml();
		try {
			StringBuffer buffer = new StringBuffer(pullXml.pullMapXml(postParams, keyWords));
			
			String result=requestXml(buffer.toString());
			
			if (result.equals("") || result == null) {
				msg.what = -2;
			} else {
				if(flag==1){
					msg = applyResultCode(result, msg);
					if (msg.what == 0) {
						if(result.indexOf(falseResultXml)!=-1){
							msg.what=0;
						}else{
							msg = applyResultObject(
									pullUtil.getEntForXmlToObj(gClass, result),msg,0);
						}
					}
				}else{
					msg = applyResultCode(result, msg);
					if (msg.what == 0) {
						// Both flag branches use getEntForXmlToObj; only the false-result check
						// differs.
						msg = applyResultObject(pullUtil.getEntForXmlToObj(gClass, result),msg,0);
					}
				}
				
			}
		} catch (Exception e) {
			msg.what = -2;
			LogUtil.logError("error", e.getMessage());
		}finally{
			onFinished();
		}
		return msg;
	}
	
	@Override
	@Deprecated
	public Message buildMapListMessage(Map<String, Object> postParams,
			String keyWords, Class gClass, List cList,int flag) {
		Message msg = new Message();
		PullXml pullXml = new PullXml();
		ParseXml pullUtil = new ParseXml();
		try {
			StringBuffer buffer = new StringBuffer(pullXml.pullMapXml(postParams, keyWords));
			
			String result=requestXml(buffer.toString());
			
			if (result.equals("") || result == null) {
				msg.what = -2;
			} else {
				if(flag==1){
					msg = applyResultCode(result, msg);
					if (msg.what == 0) {
						if(result.indexOf(falseResultXml)!=-1){
							msg.what=0;
						}else{
							// cList is passed to xmlToEntityMoreArray along with gClass, and its
							// role in parsing is decided there.
							msg = applyResultObject(
									pullUtil.xmlToEntityMoreArray(gClass, cList, result),msg,0);
						}
					}
				}else{
					msg = applyResultCode(result, msg);
					if (msg.what == 0) {
						msg = applyResultObject(pullUtil.xmlToEntityMoreArray(gClass, cList, result),msg,0);
					}
				}
				
				
			}
		} catch (Exception e) {
			msg.what = -2;
			LogUtil.logError("error", e.getMessage());
		}finally{
			onFinished();
		}
		return msg;
	}

	/**
	 * An empty hook a subclass can override. It runs after parsing whether or not parsing
	 * succeeded, except on the empty-reply paths of buildObjectMessage and buildObjectWithXmlName,
	 * where it is not reached.
	 */
	public void onFinished() {
	};

	//传输包中带有两个list集合实体时使用
	@Override
	public Message buildTwoArrayMessage(String keyWords,
			Map<String, Object> postParams, Class[] clazs,int flag) {
		Message msg = new Message();
		PullXml pullXml = new PullXml();
		ParseXml pullUtil = new ParseXml();
		try {
			StringBuffer buffer = new StringBuffer(pullXml.pullMapXml(postParams, keyWords));
			
			String result=requestXml(buffer.toString());
			
			if (result.equals("") || result == null) {
				msg.what = -2;
			} else {
				if(flag==1){
					msg = applyResultCode(result, msg);
					if (msg.what == 0) {
						if(result.indexOf(falseResultXml)!=-1){
							msg.what=0;
						}else{
							// The reply is parsed with XmlToTowArrayEntity using clazs.
							msg = applyResultObject(
									pullUtil.XmlToTowArrayEntity(clazs, result), msg,0);
						}
					}
				}else{
					msg = applyResultCode(result, msg);
					if (msg.what == 0) {
						msg = applyResultObject(pullUtil.XmlToTowArrayEntity(clazs, result), msg,0);
					}
				}
				
			}
		} catch (XmlPullParserException e2) {
			msg.what = -2;
			LogUtil.logError("error", e2.getMessage());
		} catch (Exception e) {
			msg.what = -2;
			LogUtil.logError("error", e.getMessage());
			e.printStackTrace();
		}finally{
			onFinished();
		}
		return msg;
	}

	@Override
	public Message buildMoreArrayMessage(String keyWords,
			Map<String, Object> postParams, Class[] clazs, int flag) {
		Message msg = new Message();
		PullXml pullXml = new PullXml();
		ParseXml pullUtil = new ParseXml();
		try {
			StringBuffer buffer = new StringBuffer(pullXml.pullMapXml(postParams, keyWords));
			
			String result=requestXml(buffer.toString());
			
			if (result.equals("") || result == null) {
				msg.what = -2;
			} else {
				if(flag==1){
					msg = applyResultCode(result, msg);
					if (msg.what == 0) {
						if(result.indexOf(falseResultXml)!=-1){
							msg.what=0;
						}else{
							// Unlike buildTwoArrayMessage, the reply here is parsed with
							// getMoreEntiytForXml over clazs.
							msg = applyResultObject(
									pullUtil.getMoreEntiytForXml(clazs, result), msg,0);
						}
					}
				}else{
					msg = applyResultCode(result, msg);
					if (msg.what == 0) {
						msg = applyResultObject(pullUtil.getMoreEntiytForXml(clazs, result), msg,0);
					}
				}
				
				
			}
		} catch (XmlPullParserException e2) {
			msg.what = -2;
			LogUtil.logError("error", e2.getMessage());
		} catch (Exception e) {
			msg.what = -2;
			LogUtil.logError("error", e.getMessage());
			e.printStackTrace();
		}finally{
			onFinished();
		}
		return msg;
	}
}
