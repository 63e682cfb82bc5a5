/*
 * Builds UTF-8 XML documents from objects, lists and maps with an XmlPull serializer, reading
 * object values through public getters named after each declared field. Each document-building
 * method starts a fresh serializer on the shared StringWriter, wraps its output in a root element
 * and returns the writer's content. Field writing for nested lists and Base64 file content is
 * handed to XmlFieldWriter. Element order follows getDeclaredFields, and the serialVersionUID
 * field is skipped.
 */
package com.ralvefen.uhuo.util.xml;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class PullXml {
	XmlPullParserFactory pullFactory;
	/**
	 * This writer is created once per instance and never reset, so each call appends its document
	 * after those from earlier calls on the same instance and returns all of them.
	 */
	StringWriter xmlWriter = new StringWriter();
	String fieldName;
	XmlFieldWriter pullCombinedXml = new XmlFieldWriter();

	/**
	 * Writes each non-null getter value of obj under root. An ArrayList value becomes a block
	 * named after obj's own lowercase class name, not after the field, with one element per item
	 * named after that item's lowercase class name.
	 */
	@SuppressLint("DefaultLocale")
	public String ComplexXml(Object obj, String root) throws IOException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, XmlPullParserException {

		pullFactory = XmlPullParserFactory.newInstance();
		XmlSerializer xmlSerializer = pullFactory.newSerializer();
		Class instance = obj.getClass();
		Field[] fields = instance.getDeclaredFields();
		xmlSerializer.setOutput(xmlWriter);
		xmlSerializer.startDocument("UTF-8", true);
		xmlSerializer.startTag("", root);

		for (Field field : fields) {
			if (!field.getName().equals("serialVersionUID")) {

				fieldName = field.getName();
				// A field userId needs a public getUserId(); without one, getMethod throws
				// NoSuchMethodException out of the method.
				Method m1 = instance.getMethod("get" + GgetMethod(fieldName));
				Object value = m1.invoke(obj);
				if (value != null) {
					// Only a value whose class is exactly ArrayList is expanded; other List types
					// are written via toString.
					if (value.getClass().equals(ArrayList.class)) {
						// For example, an Order holding a list of Item gives
						// <order><item><id>1</id></item></order>, so two list fields on one object
						// yield two blocks with the same name.
						Object aa = obj.getClass().getSimpleName();
						xmlSerializer.startTag("", aa.toString().toLowerCase());
						ArrayList chirld = (ArrayList) value;
						Class edClass;
						for (Object rm : chirld) {
							edClass=rm.getClass();
							String object = rm.getClass().getSimpleName();

							xmlSerializer.startTag("", object.toLowerCase());

							for (Field field1 : rm.getClass().getDeclaredFields()) {

								if (!field1.getName().equals("serialVersionUID")) {
									String name = field1.getName();
									Method m2 = edClass
											.getMethod("get" + GgetMethod(name));
								
									Object text1 = m2.invoke(rm);
									if (text1 != null) {
										xmlSerializer.startTag("", name);
										xmlSerializer.text(text1.toString());
										xmlSerializer.endTag("", name);
									}
								}

							}
							if (object != null) {
								xmlSerializer
										.endTag("", object.toLowerCase());
							}

						}
						xmlSerializer.endTag("", obj.getClass().getSimpleName()
								.toLowerCase());
					}

					else {
						xmlSerializer.startTag("", fieldName);
						xmlSerializer.text(value.toString());
						xmlSerializer.endTag("", fieldName);			
					}
		}}

		}
		xmlSerializer.endTag("", root);
		xmlSerializer.endDocument();

		return xmlWriter.toString();
	}

	/**
	 * Lowercases only the first character, so "UserName" becomes "userName"; an empty string makes
	 * substring throw StringIndexOutOfBoundsException.
	 */
	public StringBuffer GetToLowerCase(String bufferValue) {

		StringBuffer buffer = new StringBuffer(bufferValue);
		buffer.replace(0, 1, buffer.substring(0, 1).toLowerCase());
		return buffer;
	}

	/**
	 * Uppercases the first character; callers prepend "get", turning "userId" into getUserId. An
	 * empty string throws the same way.
	 */
	public StringBuffer GgetMethod(String bufferValue) {

		StringBuffer buffer = new StringBuffer(bufferValue);
		buffer.replace(0, 1, buffer.substring(0, 1).toUpperCase());
		return buffer;
	}

	/**
	 * Takes root first, then object. It writes the same shape as update(Object, String), except
	 * that ArrayList fields are expanded by XmlFieldWriter.writeFields.
	 */
	public String pullEntityWithCustomList(String root, Object object)
			throws IOException, IllegalAccessException, NoSuchMethodException,
			InvocationTargetException, XmlPullParserException {
		Class clazz;
		clazz = object.getClass();
		pullFactory = XmlPullParserFactory.newInstance();
		XmlSerializer xmlSerializer = pullFactory.newSerializer();
		xmlSerializer.setOutput(xmlWriter);
		xmlSerializer.startDocument("UTF-8", true);
		xmlSerializer.startTag("", root);
		pullCombinedXml.writeFields(object, xmlSerializer);
		xmlSerializer.endTag("", root);
		xmlSerializer.endDocument();
		return xmlWriter.toString();
	}

	public String pullMapXml(Map map, String root) throws IOException,
			XmlPullParserException {
		pullFactory = XmlPullParserFactory.newInstance();
		XmlSerializer xmlSerializer = pullFactory.newSerializer();
		xmlSerializer.setOutput(xmlWriter);
		xmlSerializer.startDocument("UTF-8", true);
		xmlSerializer.startTag("", root);
		// The cast assumes String keys; any other key type fails with ClassCastException during
		// the loop.
		for (String key : (Set<String>) map.keySet()) {
			xmlSerializer.startTag("", key);
			// A null value is replaced with an empty string in the caller's own map, so the map is
			// changed and the element is written empty.
			if (map.get(key) == null)
				map.put(key, "");
			xmlSerializer.text(map.get(key).toString());
			xmlSerializer.endTag("", key);

		}
		xmlSerializer.endTag("", root);
		xmlSerializer.endDocument();

		return xmlWriter.toString();
	}

	public String pullMapXmlList(Map map, String root, String root2)
			throws IOException, XmlPullParserException {
		pullFactory = XmlPullParserFactory.newInstance();
		XmlSerializer xmlSerializer = pullFactory.newSerializer();
		xmlSerializer.setOutput(xmlWriter);
		xmlSerializer.startDocument("UTF-8", true);
		xmlSerializer.startTag("", root);
		for (String key : (Set<String>) map.keySet()) {
			xmlSerializer.startTag("", key);
			// Each value is cast to String, so a value of any other type throws
			// ClassCastException.
			xmlSerializer.text((String) map.get(key));
			xmlSerializer.endTag("", key);

		}
		xmlSerializer.endTag("", root);
		xmlSerializer.endDocument();
		return xmlWriter.toString();
	}

	/**
	 * Writes object's fields under root, then the file's Base64 text inside a fileTag element. A
	 * missing file gives an empty element, and a null file or empty fileTag adds nothing.
	 */
	public String pullObjAndImgXml(Object object, File file, String root,
			String fileTag) throws IOException, IllegalAccessException,
			NoSuchMethodException, InvocationTargetException,
			XmlPullParserException {

		Field[] fields = object.getClass().getDeclaredFields();
		pullFactory = XmlPullParserFactory.newInstance();
		XmlSerializer xmlSerializer = pullFactory.newSerializer();
		xmlSerializer.setOutput(xmlWriter);
		xmlSerializer.startDocument("UTF-8", true);
		xmlSerializer.startTag("", root);
		pullCombinedXml.writeFields(object, xmlSerializer);
		if (file != null) {
			if (fileTag != null && !"".equals(fileTag)) {
				xmlSerializer.startTag("", fileTag);
				if (file.exists()) {
					pullCombinedXml.writeFile(xmlSerializer, file);
				} else {
					xmlSerializer.text("");
				}
				xmlSerializer.endTag("", fileTag);
			}
		}
		xmlSerializer.endTag("", root);
		xmlSerializer.endDocument();
		return xmlWriter.toString();
	}

	/**
	 * fileTag needs at least three names: [0] is an optional outer wrapper, [1] an optional inner
	 * wrapper, and [2] the element repeated per file. For example, {"images","list","img"} gives
	 * <images><list><img>…</img></list></images>.
	 */
	public String pullObjAndImgXml(Object object, List fileList, String root,
			String[] fileTag) throws IOException, IllegalAccessException,
			NoSuchMethodException, InvocationTargetException,
			XmlPullParserException {
		Field[] fields = object.getClass().getDeclaredFields();
		pullFactory = XmlPullParserFactory.newInstance();
		XmlSerializer xmlSerializer = pullFactory.newSerializer();
		xmlSerializer.setOutput(xmlWriter);
		xmlSerializer.startDocument("UTF-8", true);
		xmlSerializer.startTag("", root);
		pullCombinedXml.writeFields(object, xmlSerializer);
		// The opening and closing tags use the same test, so the outer wrapper stays balanced.
		if (fileTag[0] != null && !"".equals(fileTag[0])) {
			xmlSerializer.startTag("", fileTag[0]);
		}
		pullCombinedXml.writeFileList(fileList, fileTag, xmlSerializer);
		if (fileTag[0] != null && !"".equals(fileTag[0])) {
			xmlSerializer.endTag("", fileTag[0]);
		}
		xmlSerializer.endTag("", root);
		xmlSerializer.endDocument();
		return xmlWriter.toString();
	}

	/**
	 * Produces the same output as ObjectXmlWriter.toXml, except that empty-string values are kept.
	 * Failures are printed, and the partial output is returned.
	 */
	public String update(Object obj, String root) {
		try {

			pullFactory = XmlPullParserFactory.newInstance();
			XmlSerializer xmlSerializer = pullFactory.newSerializer();
			Class instance = obj.getClass();
			Field[] fields = instance.getDeclaredFields();
			xmlSerializer.setOutput(xmlWriter);
			xmlSerializer.startDocument("UTF-8", true);
			xmlSerializer.startTag("", root);

			for (Field field : fields) {
				if (!field.getName().equals("serialVersionUID")) {

					fieldName = field.getName();
					Method m1 = instance.getMethod("get" + GgetMethod(fieldName));
					Object value = m1.invoke(obj);
					if (value != null) {

							xmlSerializer.startTag("", fieldName);
							xmlSerializer.text(value.toString());
							xmlSerializer.endTag("", fieldName);			
						}
					

				}

			}

			xmlSerializer.endTag("", root);
			xmlSerializer.endDocument();
		}

		catch (Exception e) {
			e.printStackTrace();
		}

		return xmlWriter.toString();
	}

	/**
	 * Writes every element's non-null getter values directly under root, with no wrapper per
	 * element; for example, two elements with ids 1 and 2 give <root><id>1</id><id>2</id></root>.
	 * Getters come from instance, so every element must be an instance of it.
	 */
	@SuppressWarnings("rawtypes")
	public String update(List list, String root, Class instance) {
		try {

			pullFactory = XmlPullParserFactory.newInstance();
			XmlSerializer xmlSerializer = pullFactory.newSerializer();
			Field[] fields = instance.getDeclaredFields();
			xmlSerializer.setOutput(xmlWriter);
			xmlSerializer.startDocument("UTF-8", true);
			xmlSerializer.startTag("", root);
			for(Object obj:list){
			for (Field field : fields) {
				if (!field.getName().equals("serialVersionUID")) {

					fieldName = field.getName();
					Method m1 = instance.getMethod("get" + GgetMethod(fieldName));
					Object value = m1.invoke(obj);
					if (value != null) {

							xmlSerializer.startTag("", fieldName);
							xmlSerializer.text(value.toString());
							xmlSerializer.endTag("", fieldName);			
						}
					

				}

			}
			}
			xmlSerializer.endTag("", root);
			xmlSerializer.endDocument();
			
		}

		catch (Exception e) {
			e.printStackTrace();
			// Unlike the other update overloads, this one passes failures to the caller wrapped in
			// a RuntimeException.
			throw new RuntimeException(e);
		}

		return xmlWriter.toString();
	}

	/**
	 * Writes each element's toString as the text of a child element; for example, ["a","b"] with
	 * child "v" gives <root><v>a</v><v>b</v></root>.
	 */
	@SuppressWarnings("rawtypes")
	public String update(List list, String root, String child) {
		try {

			pullFactory = XmlPullParserFactory.newInstance();
			XmlSerializer xmlSerializer = pullFactory.newSerializer();
			xmlSerializer.setOutput(xmlWriter);
			xmlSerializer.startDocument("UTF-8", true);
			xmlSerializer.startTag("", root);
			for(Object obj:list){
			
							xmlSerializer.startTag("", child);
							xmlSerializer.text(obj.toString());
							xmlSerializer.endTag("", child);			

			}
			xmlSerializer.endTag("", root);
			xmlSerializer.endDocument();
			
		}

		catch (Exception e) {
			e.printStackTrace();
		}

		return xmlWriter.toString();
	}

}
