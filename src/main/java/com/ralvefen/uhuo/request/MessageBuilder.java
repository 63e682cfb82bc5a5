/*
 * Contract for turning a request into an android.os.Message in a single blocking call. Each method
 * serializes either an object or a parameter map under the method keyword keyWords, then exchanges
 * it with the server. What differs between the methods is how the reply is parsed: by a pullKey
 * element name, into one class, or into an array of classes. In the implementation shown, what
 * carries the outcome and obj carries the parsed result. With flag 1, a reply containing a false
 * result element is reported without being parsed.
 */
package com.ralvefen.uhuo.request;

import android.os.Message;

import java.util.List;
import java.util.Map;

public interface MessageBuilder {

	/**
	 * 传入实体类,自动pull生成xmlbody,解析至指定类的实体
	 * @param obj 生成xmlbody的实体
	 * @param keyWords 单词 <methodCall>单词</methodCall>
	 * @param gClass 解析的目标类
	 * @param flag　是否判定标志位　1：有　0：没有
	 */
	Message buildObjectMessage(Object obj,String keyWords,Class gClass,int flag);
	
	/**
	 * The object is serialized as the request body, and the reply is parsed by the element named
	 * pullKey with no false-result check.
	 */
	Message buildObjectWithXmlName(Object obj,String keyWords,String pullKey);
	
	Message buildObjectWithXmlNameFlag(Object obj,String keyWords,String pullKey,int flag);
	
	/**
	 * keyWords comes first here, unlike buildObjectMessage, and obj is serialized including its
	 * list members.
	 */
	Message buildArrayMessageWithObject(String keyWords,Object obj,Class[] gClazs,int flag);
	
	Message buildClassMessage(String keyWords,Map<String, Object> postParams,Class gClass,int flag);
	
	Message buildNamedMessage(String keyWords,Map<String, Object> postParams,String pullKey,int flag);
	
	Message buildArrayMessage(String keyWords,Map<String, Object> postParams,Class[] cClass,int flag);
	
	Message buildMapClassMessage(Map<String, Object> postParams,String keyWords,Class gClass,int flag);
	
	/**
	 * The caller supplies cList, which is passed to the parser together with gClass.
	 */
	@Deprecated
	Message buildMapListMessage(Map<String, Object> postParams,String keyWords,Class gClass,List cList,int flag);

	Message buildTwoArrayMessage(String keyWords,Map<String, Object> postParams,Class[] cClass,int flag);
	
	/**
	 * Takes the same arguments as buildTwoArrayMessage, but the reply is parsed with a different
	 * ParseXml routine.
	 */
	Message buildMoreArrayMessage(String keyWords,Map<String, Object> postParams,Class[] cClass,int flag);
}
