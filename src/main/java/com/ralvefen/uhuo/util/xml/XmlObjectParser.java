/*
 * Parses XML back into objects and maps with an XmlPull parser. parseList walks the events once,
 * matching each start tag to a declared field of instance[0] and storing the following text
 * through the setter named after that tag. An element named after the class's lowercase simple
 * name marks one object, which is collected at its end tag. parseMap flattens text-only child
 * elements into a map.
 */
package com.ralvefen.uhuo.util.xml;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class XmlObjectParser {

	/**
	 * Only fields declared directly on instance[0] are found. An unknown tag is logged and returns
	 * null, so parseList ignores its text.
	 */
	public static Class getFieldType(String tag, Class[] instance) {
		Class type = null;

		try {
			type = instance[0].getDeclaredField(tag).getType();
		} catch (NoSuchFieldException e) {
			Log.d("Error", "type error for label");
		}
		return type;
	}

	/**
	 * Only instance[0] is used. Non-list fields receive the raw text, so they must be declared
	 * String. Text found before the first object element is stored on the first object.
	 */
	@SuppressLint("DefaultLocale")
	public static Object parseList(Class[] instance, String xml)
			throws IOException, IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException,
			XmlPullParserException {
		ArrayList list = new ArrayList();
		ArrayList parsedList = new ArrayList();
		Object obj = instance[0].newInstance();

		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser resultParser = factory.newPullParser();
		resultParser.setInput(new StringReader(xml));

		int event = resultParser.getEventType();

		String label;
		String setter = null;
		String listLabel = null;
		Class type = null;
		boolean isListType = false;
		boolean add = false;
		boolean listFlag = false;
		String objectName = instance[0].getSimpleName().toLowerCase();

		while (event != XmlPullParser.END_DOCUMENT) {

			if (event == XmlPullParser.START_TAG) {

				label = resultParser.getName();

				if (label.equals(objectName)) {
					listFlag = true;
				}
				String tag = label.substring(0, 1);
				setter = "set" + capitalize(label);
				type = getFieldType(label, instance);
				if (type != null) {
					isListType = type.equals(ArrayList.class);
				}
				// Text under an ArrayList field is collected into list, which repeated elements of
				// that field share. Each end tag hands that list to the setter.
				if (isListType) {
					if (!label.equals(listLabel)) {
						list = new ArrayList();
						listLabel = label;
					}
					add = true;
				}

			} else if (event == XmlPullParser.END_TAG) {

				if (add && type != null && isListType) {
					instance[0].getMethod(setter, type).invoke(obj, list);
					add = false;
				}
				type = null;

				// Closing an object element stores the filled instance and starts a new one, so
				// two <user> elements give two objects; the instance made after the last one is
				// discarded.
				if (listFlag == true
						&& resultParser.getName().equals(objectName)) {
					parsedList.add(obj);
					obj = instance[0].newInstance();
					listFlag = false;
					listLabel = null;
				}
			} else if (event == XmlPullParser.TEXT) {

				// set text to the particular field
				if (type != null && setter != null) {
					if (isListType) {
						list.add(resultParser.getText());
					} else {
						instance[0].getMethod(setter, type).invoke(obj,
								resultParser.getText());
					}
				}

			}

			event = resultParser.next();
		}

		return parsedList;
	}

	public static StringBuffer capitalize(String bufferValue) {

		StringBuffer buffer = new StringBuffer(bufferValue);
		buffer.replace(0, 1, buffer.substring(0, 1).toUpperCase());
		return buffer;
	}

	/**
	 * Maps each non-root start tag to its nextText. An element with children makes nextText throw,
	 * a repeated tag keeps its last value, and label is null only on non-tag events, where the
	 * START_TAG test short-circuits first.
	 */
	public static Map parseMap(String xml, String root) {
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser resultParser = factory.newPullParser();
			
			Map map = new HashMap();
			resultParser.setInput(new StringReader(xml));
			int event = resultParser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				String label = resultParser.getName();
				if (event == XmlPullParser.START_TAG&& !(label.equals(root))) {
						map.put(label, resultParser.nextText());
				
				}
				event = resultParser.next();
			}
			return map;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	// rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased, so the original exception is thrown unchanged even if it is checked;
		// the return type lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}

}
