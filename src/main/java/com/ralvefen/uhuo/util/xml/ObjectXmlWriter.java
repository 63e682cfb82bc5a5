/*
 * Turns one object into a flat UTF-8 XML document by calling the public no-argument getter named
 * after each declared field, writing each value's toString under a child element named after that
 * field.
 */
package com.ralvefen.uhuo.util.xml;

import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public final class ObjectXmlWriter {

	public static String toXml(Object obj, String root) {
		
		StringWriter xmlWriter= new StringWriter();
		try {
			Class instance = obj.getClass(); 
			Field[] fields = obj.getClass().getDeclaredFields();
	
			XmlPullParserFactory pullFactory = XmlPullParserFactory.newInstance();
			XmlSerializer xmlSerializer = pullFactory.newSerializer();
			xmlSerializer.setOutput(xmlWriter);
			xmlSerializer.startDocument("UTF-8", true);
			xmlSerializer.startTag("", root);
			for (Field field : fields) {
				if (!field.getName().equals("serialVersionUID")) {
					String name = field.getName();
					StringBuffer buffer = new StringBuffer(name);
					buffer.replace(0, 1, buffer.substring(0, 1).toUpperCase());
					Method m = instance.getMethod("get" + buffer);
					Object value = m.invoke(obj);
					// Null and empty-string values produce no element. Any failure, such as a
					// field with no matching getter, is printed, and the text written before it is
					// returned.
					if (value != null && !"".equals(value)) {
						xmlSerializer.startTag("", name);
						xmlSerializer.text(value.toString());
						xmlSerializer.endTag("", name);
					}
				}
			}
			xmlSerializer.endTag("", root);
			xmlSerializer.endDocument();

		} catch (Exception e) {
			e.printStackTrace();
		} 

		return xmlWriter.toString();
	}

}
