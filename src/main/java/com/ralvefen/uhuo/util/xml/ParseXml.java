/*
 * Fills plain Java objects from XML text by reflection. Each public method runs one XmlPullParser
 * over the string. A start tag's name is looked up as a declared field of the target class through
 * getArgsTyep, and the next text event is passed as a String to the setter named "set" plus
 * GsetMethod(name); the tags named after the lower-cased simple class name mark where an instance
 * begins and ends. Fields declared as ArrayList switch a method into list mode, where child
 * elements become instances of further classes from the array argument or, when the list tag has
 * type="java.lang.String", strings, and the collected list reaches the owner's setter at the
 * list's closing tag. The fields arrrayObj, listobj, newclazz, newforlistClass, isArray, flag and
 * isObject carry parse state, and each call replaces or reads the values earlier calls on the same
 * instance left.
 */
package com.ralvefen.uhuo.util.xml;

import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ParseXml {

	/**
	 * Collects the elements of the list field being parsed. Each parser that hands it to a setter
	 * replaces it with a new ArrayList right after, so later elements never reach a list already
	 * given to an entity.
	 */
	ArrayList arrrayObj = new ArrayList();

	public enum Mode {
		;
	};

	/**
	 * True while the parser is inside a field declared as ArrayList. getEntiytArrayXml(Class[])
	 * clears it on entry. getEntiytArrayXml(Class), getEntiytForXml(Class[]) and
	 * getMoreEntiytForXml read it without clearing it first, so they start from whatever value the
	 * previous parse on this instance left.
	 */
	private boolean isArray = false;
	/**
	 * Used only by getEntiytArrayXml(Class); the other methods with a flag declare a local one
	 * that hides this field. While it is true, start tags no longer change the setter name and
	 * field type, so every child of the list field feeds the same list.
	 */
	private boolean flag = false;
	/**
	 * In the three single-class parsers, true between the opening and closing tag named after the
	 * target class; only a closing tag of that name seen while it is set completes an instance.
	 */
	private boolean isObject = false;
	/**
	 * The instance the single-class parsers are filling. It is created before the first event, but
	 * it reaches a result only when the closing class tag arrives.
	 */
	private Object newclazz;
	private XmlPullParserFactory pullFactory;
	/**
	 * Result list of getEntiytArrayXml(Class[]), getListMoreEntiytForXml and
	 * getList2MoreEntiytForXml; each of these calls replaces it and then returns it.
	 */
	private ArrayList listobj;
	/**
	 * The list element being filled by getListMoreEntiytForXml, getList2MoreEntiytForXml and
	 * xmlToEntityMoreArray. At each element's closing tag it is added to arrrayObj and replaced by
	 * a new instance of the same class.
	 */
	Object newforlistClass = null;

	/**
	 * Returns the declared type of the named field, or null if the class has no such field.
	 */
	private Class getArgsTyep(String field, Class c) {

		Class fieldType = null;
		try {
			// getDeclaredField finds only fields declared by c itself, not inherited ones, and
			// matches the tag name exactly, so tag userName needs a field named userName. Any
			// other tag, including the entity's own wrapper tag unless it is also a field name,
			// yields null, and callers skip text while the type is null.
			fieldType = c.getDeclaredField(field).getType();
		} catch (NoSuchFieldException e) {
			Log.d("Error", "type error for label");
		}
		return fieldType;
	}

	private String getClassName(Class c) {
		return c.getSimpleName();
	}

	private Field[] getFiledName(Class c) {
		return c.getDeclaredFields();
	}

	/**
	 * Upper-cases the first letter of a field name, for building setter names.
	 */
	public StringBuffer GsetMethod(String FieldName) {
		// With "name", substring(0, 1) is "n", upper-cased to "N" and put back, giving "Name" and
		// so "setName" in the callers. An empty string would make substring throw, but XML tag
		// names are never empty.
		StringBuffer sb = new StringBuffer(FieldName);
		String str = sb.substring(0, 1).toUpperCase();
		sb.replace(0, 1, str);
		return sb;
	}

	/**
	 * Parses a single entity of class c; returns null if its closing tag is never reached.
	 */
	public Object getEntForXmlToObj(Class c, String xmlmsg)
			throws IOException, IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException,
			XmlPullParserException {
		int ev;
		String method = null;
		Class fieldType = null;
		Object result = null;
		// newInstance needs an accessible no-argument constructor; if it fails, the caller gets
		// InstantiationException or IllegalAccessException.
		newclazz = c.newInstance();
		pullFactory = XmlPullParserFactory.newInstance();
		XmlPullParser xml = pullFactory.newPullParser();
		xml.setInput(new StringReader(xmlmsg));
		ev = xml.getEventType();
		isObject = false;
		// Entity boundaries are found by this name, so class UserInfo is matched only by the tag
		// userinfo, compared case-sensitively.
		String clazzName = c.getSimpleName().toLowerCase();

		// For class User and "<user><name>Ann</name></user>": the user tag sets isObject and, with
		// no field named user, a null fieldType; the name tag gives setName with type String; the
		// text Ann calls setName("Ann"); the closing name tag clears fieldType; the closing user
		// tag makes newclazz the result.
		while (ev != XmlPullParser.END_DOCUMENT) {
			if (ev == XmlPullParser.START_TAG) {
				String name = xml.getName();
				if (name.equals(clazzName)) {
					isObject = true;
				}
				// The setter name comes from the tag, so tag "name" gives "setName". fieldType is
				// cleared at a closing tag, so text after it, such as indentation, is not passed
				// to a setter.
				method = "set" + GsetMethod(name);
				fieldType = getArgsTyep(name, c);
			} else if (ev == XmlPullParser.END_TAG) {
				fieldType = null;
				if (isObject) {
					String close = xml.getName();
					if (close.equals(clazzName)) {
						isObject = false;
						// The result is set only at the class's closing tag. Fields in tags after
						// it still land in the same instance, because newclazz is not replaced here.
						result = newclazz;
					}
				}
			} else if (ev == XmlPullParser.TEXT) {
				if (fieldType != null && method != null) {
					// getMethod finds only public methods, and the argument is always the raw
					// String text. A mapped field therefore needs a public setter taking the
					// field's declared type, and that type must accept a String, or invoke throws
					// IllegalArgumentException.
					c.getMethod(method, fieldType).invoke(newclazz,
							xml.getText());
				}
			}
			ev = xml.next();
		}
		return result;
	}

	/**
	 * Parses a list of entities of class c; ArrayList fields collect the text of their child elements.
	 */
	public Object getEntiytArrayXml(Class c, String xmlmsg)
			throws IOException, IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException,
			XmlPullParserException {
		int ev;
		Class fieldType = null;
		// Each call starts a new list of collected strings. flag, isArray and isObject are fields
		// and keep the values the previous parse on this instance left.
		arrrayObj = new ArrayList();

		ArrayList results = new ArrayList();
		newclazz = c.newInstance();
		pullFactory = XmlPullParserFactory.newInstance();
		XmlPullParser xml = pullFactory.newPullParser();
		xml.setInput(new StringReader(xmlmsg));
		ev = xml.getEventType();
		String clazzName = c.getSimpleName().toLowerCase();
		String method = null;

		while (ev != XmlPullParser.END_DOCUMENT) {
			if (ev == XmlPullParser.START_TAG) {

				String name = xml.getName();
				if (name.equals(clazzName)) {
					isObject = true;
				}

				if (!flag) {
					method = "set" + GsetMethod(name);
					fieldType = getArgsTyep(name, c);
				}

				// A tag that names no field of c leaves isArray unchanged, so the child elements
				// of a list field keep list mode on.
				if (fieldType != null) {
					isArray = fieldType.equals(ArrayList.class);
				}

				if (isArray) {
					flag = true;
				}
			} else if (ev == XmlPullParser.END_TAG) {
				if (flag) {
					if (fieldType != null) {
						// For a list field tags, method is "setTags". A child's closing tag tag
						// yields "setTag" and is ignored, while the closing tags tag yields
						// "setTags" and delivers the list. The setter must take exactly ArrayList,
						// because getMethod is called with the field's declared type.
						if (isArray && method.equals("set" + GsetMethod(xml.getName()))) {
							// The collected list is handed over at the list field's own closing
							// tag. A new list is then started so the entity keeps exactly
							// the items it was given.
							c.getMethod(method, fieldType).invoke(newclazz,
									arrrayObj);
							arrrayObj = new ArrayList();
							flag = false;
						}
					}
				}
				if (isObject) {
					String close = xml.getName();
					if (close.equals(clazzName)) {
						// The finished entity is stored and a new instance started, so the next
						// entity's fields never overwrite this one.
						results.add(newclazz);
						newclazz = c.newInstance();
						isObject = false;
					}
				}
			} else if (ev == XmlPullParser.TEXT) {

				if (fieldType != null && method != null) {
					// List text is stored untrimmed, one element per text event.
					if (isArray) {
						arrrayObj.add(xml.getText());
					} else {
						c.getMethod(method, fieldType).invoke(newclazz,
								xml.getText());
					}
				}
			}
			ev = xml.next();
		}
		return results;
	}

	/**
	 * Parses a list of classarr[0] entities whose ArrayList field holds classarr[1] entities.
	 */
	public Object getEntiytArrayXml(Class classarr[], String xmlmsg)
			throws IOException, IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException,
			XmlPullParserException {
		int ev;
		Class fieldType = null;
		// classarr[0] is the outer entity class and classarr[1] the class of the list's elements;
		// an array with fewer than two entries throws ArrayIndexOutOfBoundsException here.
		Class c1 = classarr[0];
		Class c2 = classarr[1];

		Object newclassObj1 = c1.newInstance();
		Object newclassObj2 = c2.newInstance();

		String clazzName1 = c1.getSimpleName().toLowerCase();
		String clazzName2 = c2.getSimpleName().toLowerCase();

		arrrayObj = new ArrayList();
		listobj = new ArrayList();
		// Clearing isArray here keeps a list state left by another parse on this instance from
		// sending the first tags to c2.
		isArray = false;
		pullFactory = XmlPullParserFactory.newInstance();
		XmlPullParser xml = pullFactory.newPullParser();
		xml.setInput(new StringReader(xmlmsg));
		ev = xml.getEventType();

		String method = null;
		String ArrayName = null;

		boolean isObject1 = false;
		boolean isObject2 = false;

		while (ev != XmlPullParser.END_DOCUMENT) {
			if (ev == XmlPullParser.START_TAG) {

				String name = xml.getName();
				if (name.equals(clazzName1)) {
					isObject1 = true;
				}
				method = "set" + GsetMethod(name);

				if (name.equals(clazzName2)) {
					isObject2 = true;
				}

				// Inside a list, every tag is looked up on c2. Outside one, a tag whose field on
				// c1 is an ArrayList opens the list, and its name is kept in ArrayName to
				// recognise the closing tag.
				if (isArray) {
					fieldType = getArgsTyep(name, c2);
				} else {
					fieldType = getArgsTyep(name, c1);

					if (fieldType != null) {
						isArray = fieldType.equals(ArrayList.class);

						if (isArray) {
							ArrayName = name;
						}
					}
				}
			} else if (ev == XmlPullParser.END_TAG) {
				fieldType = null;
				if (isArray) {
					String close = xml.getName();
					if (close.equals(clazzName2)) {
						// When a c2 element closes, it joins the pending list and a fresh c2
						// instance takes its place.
						arrrayObj.add(newclassObj2);
						newclassObj2 = c2.newInstance();
						isObject2 = false;
					}
				}
				if (isArray) {
					String ArrayClose = xml.getName();
					if (ArrayClose.equals(ArrayName)) {
						// The list goes to c1 through a public setter whose parameter is exactly
						// ArrayList; a setter declared with List is not found, and
						// NoSuchMethodException is thrown.
						c1.getMethod("set" + GsetMethod(ArrayName),
								ArrayList.class).invoke(newclassObj1, arrrayObj);
						arrrayObj = new ArrayList();
						ArrayName = null;
						isArray = false;
					}
				}

				if (isObject1) {
					String object1close = xml.getName();
					if (object1close.equals(clazzName1)) {
						// With classes Order and Item and
						// "<order><id>1</id><items><item><sku>a</sku></item></items></order>": id
						// is set on the Order, items opens the list, sku is set on the Item, the
						// closing item tag adds the Item to the list, the closing items tag calls
						// setItems, and the closing order tag adds the Order to listobj before a
						// new Order is made.
						listobj.add(newclassObj1);
						newclassObj1 = c1.newInstance();
						isObject1 = false;
					}
				}

			} else if (ev == XmlPullParser.TEXT) {

				if (fieldType != null) {
					// Text reaches the c2 element only between its start and end tags; outside
					// the list it goes to c1.
					if (isArray && isObject2) {
						c2.getMethod(method, fieldType).invoke(newclassObj2,
								xml.getText());
					} else if (!isArray) {
						c1.getMethod(method, fieldType).invoke(newclassObj1,
								xml.getText());
					}
				}
			}
			ev = xml.next();
		}
		// The returned list also stays in the listobj field until a later call replaces it.
		return listobj;
	}

	/**
	 * Parses a list of entities of class c with plain text fields.
	 */
	public Object getEntiytForXml(Class c, String xmlmsg)
			throws IOException, IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException,
			XmlPullParserException {
		int ev;
		String method = null;
		Class fieldType = null;
		ArrayList results = new ArrayList();
		// Walks the document the same way as getEntForXmlToObj but collects every closed entity
		// and replaces it. The result holds one instance per closing class tag, in document order,
		// and is empty when no such tag appears.
		newclazz = c.newInstance();
		pullFactory = XmlPullParserFactory.newInstance();
		XmlPullParser xml = pullFactory.newPullParser();
		xml.setInput(new StringReader(xmlmsg));
		ev = xml.getEventType();
		isObject = false;
		String clazzName = c.getSimpleName().toLowerCase();

		while (ev != XmlPullParser.END_DOCUMENT) {
			if (ev == XmlPullParser.START_TAG) {
				String name = xml.getName();
				if (name.equals(clazzName)) {
					isObject = true;
				}
				method = "set" + GsetMethod(name);
				fieldType = getArgsTyep(name, c);
			} else if (ev == XmlPullParser.END_TAG) {
				fieldType = null;
				if (isObject) {
					String close = xml.getName();
					if (close.equals(clazzName)) {
						results.add(newclazz);
						newclazz = c.newInstance();
						isObject = false;
					}
				}
			} else if (ev == XmlPullParser.TEXT) {
				if (fieldType != null) {
					if (method != null) {
						c.getMethod(method, fieldType).invoke(newclazz,
								xml.getText());
					}
				}
			}
			ev = xml.next();
		}
		return results;
	}

	/**
	 * Parses one classarr[0] entity whose ArrayList field holds classarr[1] entities.
	 */
	public Object getEntiytForXml(Class classarr[], String xmlmsg)
			throws IOException, IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException,
			XmlPullParserException {
		int ev;
		Class fieldType = null;
		Class c1 = classarr[0];
		Class c2 = classarr[1];

		Object newclassObj1 = c1.newInstance();
		Object newclassObj2 = c2.newInstance();

		String clazzName1 = c1.getSimpleName().toLowerCase();
		String clazzName2 = c2.getSimpleName().toLowerCase();

		arrrayObj = new ArrayList();
		pullFactory = XmlPullParserFactory.newInstance();
		XmlPullParser xml = pullFactory.newPullParser();
		xml.setInput(new StringReader(xmlmsg));
		ev = xml.getEventType();

		String method = null;
		String ArrayName = null;

		boolean isObject1 = false;
		boolean isObject2 = false;

		while (ev != XmlPullParser.END_DOCUMENT) {
			if (ev == XmlPullParser.START_TAG) {

				String name = xml.getName();
				if (name.equals(clazzName1)) {
					isObject1 = true;
				}
				method = "set" + GsetMethod(name);

				if (name.equals(clazzName2)) {
					isObject2 = true;
				}

				if (isArray) {
					fieldType = getArgsTyep(name, c2);
				} else {
					fieldType = getArgsTyep(name, c1);

					if (fieldType != null) {
						isArray = fieldType.equals(ArrayList.class);

						if (isArray) {
							ArrayName = name;
						}
					}
				}
			} else if (ev == XmlPullParser.END_TAG) {
				fieldType = null;
				if (isArray) {
					String close = xml.getName();
					// A closing c2 tag and the list's closing tag are handled as alternatives, so
					// one end event either finishes an element or hands over the list, never both.
					if (isObject2 && close.equals(clazzName2)) {
						arrrayObj.add(newclassObj2);
						newclassObj2 = c2.newInstance();
						isObject2 = false;
					} else if (close.equals(ArrayName)) {
						c1.getMethod("set" + GsetMethod(ArrayName),
								ArrayList.class).invoke(newclassObj1, arrrayObj);
						arrrayObj = new ArrayList();
						ArrayName = null;
						isArray = false;
					}
				}

				if (isObject1) {
					String object1close = xml.getName();
					if (object1close.equals(clazzName1)) {
						// Closing the c1 tag only ends c1 mode; newclassObj1 is not replaced, so a
						// second c1 element writes into the same object that is returned.
						isObject1 = false;
					}
				}

			} else if (ev == XmlPullParser.TEXT) {

				if (fieldType != null) {
					if (isArray && isObject2) {
						c2.getMethod(method, fieldType).invoke(newclassObj2,
								xml.getText());
					} else if (!isArray) {
						c1.getMethod(method, fieldType).invoke(newclassObj1,
								xml.getText());
					}
				}
			}
			ev = xml.next();
		}
		// The object is returned even if the c1 tag never appeared, with whichever c1 fields had
		// matching tags set.
		return newclassObj1;
	}

	/**
	 * Parses one classarr[0] entity. An ArrayList field whose tag has type="java.lang.String"
	 * becomes a list of strings, any other ArrayList field a list of classarr[1] entities.
	 */
	public Object XmlToTowArrayEntity(Class classarr[], String xmlmsg)
			throws IOException, IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException,
			XmlPullParserException {
		int ev;
		Class fieldType = null;
		// These locals hide the fields of the same name: flag marks a list of c2 objects, mString
		// a list of strings.
		boolean flag = false, mString = false;
		Class c1 = classarr[0];

		Class c2 = null;
		Object newclassObj1 = null;
		Object newclassObj2 = null;
		String clazzName1 = null;
		String clazzName2 = null;
		newclassObj1 = c1.newInstance();

		clazzName1 = c1.getSimpleName().toLowerCase();
		// The second class is optional; with only one class, clazzName2 stays null and no tag can
		// open a c2 element.
		if (classarr.length > 1) {
			c2 = classarr[1];
			newclassObj2 = c2.newInstance();
			clazzName2 = c2.getSimpleName().toLowerCase();
		}

		arrrayObj = new ArrayList();
		ArrayList marry = new ArrayList();
		pullFactory = XmlPullParserFactory.newInstance();
		XmlPullParser xml = pullFactory.newPullParser();
		xml.setInput(new StringReader(xmlmsg));
		ev = xml.getEventType();

		String method = null;
		String ArrayName = null;

		boolean isObject1 = false;
		boolean isObject2 = false;

		while (ev != XmlPullParser.END_DOCUMENT) {
			if (ev == XmlPullParser.START_TAG) {
				String name = xml.getName();
				if (name.equals(clazzName1)) {
					isObject1 = true;
				}
				method = "set" + GsetMethod(name);

				if (clazzName2 != null && name.equals(clazzName2)) {
					isObject2 = true;
				}
				// Field lookup on c1 happens only outside a list. The type attribute, read without
				// a namespace, decides the list kind: type="java.lang.String" makes a string list,
				// and any other value or none makes an object list.
				if (!flag && !mString) {
					fieldType = getArgsTyep(name, c1);
					if (fieldType != null) {
						if (fieldType.equals(ArrayList.class)) {
							String type = xml.getAttributeValue("", "type");
							if (type != null && type.equals(String.class.getName())) {
								mString = true;
							} else {
								flag = true;
							}
							ArrayName = name;
						}
					}
				} else if (mString) {
					// In a string list, every child tag counts as a String field whatever its
					// name, so its text lands in marry.
					fieldType = String.class;
				} else if (flag) {
					fieldType = getArgsTyep(name, c2);
				}
			} else if (ev == XmlPullParser.END_TAG) {
				fieldType = null;
				if (flag) {
					String close = xml.getName();
					if (close.equals(clazzName2)) {
						arrrayObj.add(newclassObj2);
						newclassObj2 = c2.newInstance();
						isObject2 = false;
					}
				}
				if (flag) {
					String ArrayClose = xml.getName();
					if (ArrayClose.equals(ArrayName)) {
						c1.getMethod("set" + GsetMethod(ArrayName),
								ArrayList.class).invoke(newclassObj1, arrrayObj);
						arrrayObj = new ArrayList();
						ArrayName = null;
						flag = false;
					}
				}
				if (mString) {
					String mStrClose = xml.getName();
					if (mStrClose.equals(ArrayName)) {
						c1.getMethod("set" + GsetMethod(ArrayName), ArrayList.class)
								.invoke(newclassObj1, marry);
						// The string list is replaced after it is handed over, so the next string
						// list field gets its own list.
						marry = new ArrayList();
						mString = false;
					}
				}
				if (isObject1) {
					String object1close = xml.getName();
					if (object1close.equals(clazzName1)) {
						isObject1 = false;
					}
				}

			} else if (ev == XmlPullParser.TEXT) {
				if (fieldType != null) {
					if (flag && isObject2) {
						c2.getMethod(method, fieldType).invoke(
								newclassObj2, xml.getText());
					} else if (mString) {
						// For "<tags type="java.lang.String"><tag>a</tag><tag>b</tag></tags>", the
						// text of each tag element is trimmed and added, and the closing tags tag
						// calls setTags with the list [a, b].
						marry.add(xml.getText().trim());
					} else {
						c1.getMethod(method, fieldType).invoke(newclassObj1,
								xml.getText());
					}
				}
			}
			ev = xml.next();

		}
		return newclassObj1;
	}

	/**
	 * Like getListMoreEntiytForXml, but each list element may itself hold a further list of objects.
	 */
	public List getList2MoreEntiytForXml(Class[] classarr, String xmlmsg)
			throws IOException, IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException, XmlPullParserException {

		Map map = new HashMap();
		// Keys are lower-cased simple names, so an element tag item selects class Item; if two
		// classes share a simple name, only the later one stays in the map.
		for (int i = 1; i < classarr.length; i++) {
			map.put(classarr[i].getSimpleName().toLowerCase(), classarr[i]);
		}

		int ev;
		Class fieldType = null;
		// flag marks an object list on c1, mString a string list on c1, mlistflag an ArrayList
		// field inside a list element, and mmarryflag a string list inside a list element.
		boolean flag = false, mlistflag = false, mString = false;
		Class c1 = classarr[0];
		Class c2 = null;
		Class c3 = null;
		Object newclassObj1 = c1.newInstance();

		String clazzName1 = c1.getSimpleName().toLowerCase();
		String clazzName2 = null;
		String clazzName3 = null;
		arrrayObj = new ArrayList();
		ArrayList marry = new ArrayList();
		listobj = new ArrayList();

		Object newclassObj3 = null;
		ArrayList mmarry = new ArrayList();
		ArrayList mlist = new ArrayList();
		String method = null;
		String ArrayName = null;
		boolean isObject1 = false;
		boolean isObject2 = false;
		boolean isObject3 = false;
		// flag1 is true while no list element is open, which lets the next tag choose the element
		// class; flag2 plays the same role for the nested list.
		boolean flag1 = true;
		boolean flag2 = true;
		boolean mmarryflag = false;
		String mlistparm = null;
		String mStrName = null;
		String methodparm = null;
		Class<ArrayList> listType = null;

		pullFactory = XmlPullParserFactory.newInstance();
		XmlPullParser xml = pullFactory.newPullParser();
		xml.setInput(new StringReader(xmlmsg));
		ev = xml.getEventType();

		while (ev != XmlPullParser.END_DOCUMENT) {
			if (ev == XmlPullParser.START_TAG) {
				String name = xml.getName();
				if (name.equals(clazzName1)) {
					isObject1 = true;
				}
				method = "set" + GsetMethod(name);
				if (!mString && !flag) {
					fieldType = getArgsTyep(name, c1);
					if (fieldType != null) {
						if (fieldType.equals(ArrayList.class)) {

							String type = xml.getAttributeValue("", "type");
							if (type != null && type.equals(String.class.getName())) {
								mString = true;
							} else {
								flag = true;
							}
							ArrayName = name;
						}
					}
				} else if (mString) {
					fieldType = String.class;
				} else if (flag) {

					// the first tag inside the list picks the element class
					if (c2 == null && flag1) {
						c2 = (Class) map.get(name);
						newforlistClass = c2.newInstance();
						clazzName2 = c2.getSimpleName().toLowerCase();
						flag1 = false;
					} else {

						String listname = c2.getSimpleName().toLowerCase();
						// Once an element closes, flag1 is true again, so a tag naming another
						// class in the map switches c2, and one list can hold elements of
						// different classes. Tags not in the map leave c2 unchanged.
						if (!listname.equals(name) && flag1 && !mlistflag) {
							Class nextClass = (Class) map.get(name);
							if (nextClass != null) {
								newforlistClass = nextClass.newInstance();
								clazzName2 = nextClass.getSimpleName()
										.toLowerCase();
								flag1 = false;
								c2 = nextClass;
							}
						}
					}
					if (mlistflag) {
						// The class of nested list elements comes from the first tag inside the
						// first nested list, and c3 is never replaced later in this call; a later
						// tag with another name only clears flag2.
						if (c3 == null && flag2) {
							c3 = (Class) map.get(name);
							newclassObj3 = c3.newInstance();
							clazzName3 = c3.getSimpleName().toLowerCase();
							flag2 = false;
						} else if (!c3.getSimpleName().toLowerCase().equals(name)
								&& flag2) {
							flag2 = false;
						}
					}
					if (name.equals(clazzName2)) {
						isObject2 = true;
					}
					if (name.equals(clazzName3)) {
						isObject3 = true;
					}
					String type = xml.getAttributeValue("", "type");
					// A child of an element that carries type="java.lang.String" starts a string
					// list on that element. Its text goes to mmarry until the tag named in
					// mStrName closes.
					if (type != null && type.equals(String.class.getName())) {
						methodparm = "set" + GsetMethod(name);
						listType = ArrayList.class;
						mmarryflag = true;
						mStrName = name;
					}
					if (mmarryflag) {

						fieldType = String.class;

					} else {

						fieldType = getArgsTyep(name, c2);
						// Inside the nested list, any tag that is not an ArrayList field of c2 is
						// looked up on c3 instead.
						if (fieldType != null && fieldType.equals(ArrayList.class)) {
							mlistflag = true;
							mlistparm = name;
						} else if (mlistflag) {
							fieldType = getArgsTyep(name, c3);
						}
					}
				}
			} else if (ev == XmlPullParser.END_TAG) {
				fieldType = null;
				if (flag) {
					String close = xml.getName();
					if (close.equals(clazzName2)) {
						arrrayObj.add(newforlistClass);
						newforlistClass = c2.newInstance();
						isObject2 = false;
						flag1 = true;
					}
				}
				if (mlistflag) {
					String close = xml.getName();
					if (close.equals(clazzName3)) {
						mlist.add(newclassObj3);
						newclassObj3 = c3.newInstance();
						isObject3 = false;
						flag2 = true;
					}
				}
				String mStrClose = xml.getName();
				// The element's string list is passed to its setter taking ArrayList and then
				// replaced, and the flags are reset so the following tags are looked up as fields
				// again.
				if (mStrClose.equals(mStrName) && mmarryflag) {

					c2.getMethod(methodparm, listType).invoke(
							newforlistClass, mmarry);

					mmarry = new ArrayList();
					listType = null;
					methodparm = null;
					mStrName = null;
					mmarryflag = false;

				}
				if (flag) {
					String ArrayClose = xml.getName();
					if (ArrayClose.equals(ArrayName)) {
						c1.getMethod("set" + GsetMethod(ArrayName),
								ArrayList.class).invoke(newclassObj1, arrrayObj);
						arrrayObj = new ArrayList();
						ArrayName = null;
						flag = false;
					}
				}
				if (mlistflag) {
					String mArrayClose = xml.getName();
					// The nested list goes to the current element when the tag named in mlistparm
					// closes. The element must still be open at that point, because its own
					// closing tag replaces newforlistClass.
					if (mArrayClose.equals(mlistparm)) {
						c2.getMethod("set" + GsetMethod(mlistparm),
								ArrayList.class).invoke(newforlistClass, mlist);
						mlist = new ArrayList();
						mlistflag = false;
					}
				}
				if (mString) {
					String mArrayClose = xml.getName();
					if (mArrayClose.equals(ArrayName) && !flag) {

						c1.getMethod("set" + GsetMethod(ArrayName),
								ArrayList.class).invoke(newclassObj1, marry);
						marry = new ArrayList();
						ArrayName = null;
						mString = false;
					}
				}
				if (mString) {
					String mArrayClose = xml.getName();
					if (mArrayClose.equals(ArrayName) && flag) {

						c2.getMethod("set" + GsetMethod(ArrayName),
								ArrayList.class).invoke(newforlistClass, marry);

						marry = new ArrayList();
						ArrayName = null;
						mString = false;
					}
				}
				if (isObject1) {
					String object1close = xml.getName();
					if (object1close.equals(clazzName1)) {
						// Every closed c1 element is collected and replaced, so the result has one
						// entry per closing c1 tag.
						listobj.add(newclassObj1);
						newclassObj1 = c1.newInstance();
						isObject1 = false;
					}
				}

			} else if (ev == XmlPullParser.TEXT) {
				// Text equal to the literal string "null" is skipped, so the field keeps the value
				// its constructor gave it.
				if (fieldType != null && !xml.getText().equals("null")) {
					if (flag && isObject2) {
						if (mmarryflag) {
							mmarry.add(xml.getText());

						} else if (mlistflag && isObject3) {
							c3.getMethod(method, fieldType).invoke(
									newclassObj3, xml.getText());
						} else {
							c2.getMethod(method, fieldType).invoke(
									newforlistClass, xml.getText());
						}
					} else if (mString) {
						marry.add(xml.getText().trim());
					} else {
						c1.getMethod(method, fieldType).invoke(newclassObj1,
								xml.getText());
					}
				}
			}
			ev = xml.next();

		}
		return listobj;
	}

	/**
	 * Parses a list of classarr[0] entities; list element classes are looked up among
	 * classarr[1..] by their lower-case simple name.
	 */
	public List getListMoreEntiytForXml(Class[] classarr, String xmlmsg)
			throws IOException, IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException, XmlPullParserException {
		// Maps the lower-cased simple names of classarr[1] onward to their classes; classarr[0] is
		// the outer class and is not in the map.
		Map map = new HashMap();

		for (int i = 1; i < classarr.length; i++) {

			map.put(classarr[i].getSimpleName().toLowerCase(), classarr[i]);

		}

		int ev;
		Class fieldType = null;
		boolean flag = false, mString = false;
		Class c1 = classarr[0];
		Class c2 = null;
		Object newclassObj1 = c1.newInstance();

		String clazzName1 = c1.getSimpleName().toLowerCase();
		String clazzName2 = null;
		arrrayObj = new ArrayList();
		ArrayList marry = new ArrayList();
		listobj = new ArrayList();

		ArrayList mmarry = new ArrayList();
		String method = null;
		String ArrayName = null;
		boolean isObject1 = false;
		boolean isObject2 = false;
		boolean flag1 = true;
		boolean mmarryflag = false;

		String mlistparm = null;
		String methodparm = null;
		Class<ArrayList> listType = null;

		pullFactory = XmlPullParserFactory.newInstance();
		XmlPullParser xml = pullFactory.newPullParser();
		xml.setInput(new StringReader(xmlmsg));
		ev = xml.getEventType();
		while (ev != XmlPullParser.END_DOCUMENT) {
			if (ev == XmlPullParser.START_TAG) {
				String name = xml.getName();

				if (name.equals(clazzName1)) {
					isObject1 = true;
				}

				method = "set" + GsetMethod(name);
				// Tags are matched against c1 only outside any list. An ArrayList field opens a
				// string list when its type attribute is java.lang.String and an object list
				// otherwise, and ArrayName keeps its name for the closing tag.
				if (!mString && !flag) {

					fieldType = getArgsTyep(name, c1);

					if (fieldType != null) {
						if (fieldType.equals(ArrayList.class)) {

							String type = xml.getAttributeValue("", "type");
							if (type != null && type.equals(String.class.getName())) {

								mString = true;
								ArrayName = name;

							} else {
								ArrayName = name;
								flag = true;

							}
						}
					}
				} else if (mString) {

					fieldType = String.class;
				} else if (flag) {
					// the first tag inside the list picks the element class
					if (c2 == null && flag1) {
						c2 = (Class) map.get(name);
						newforlistClass = c2.newInstance();
						clazzName2 = c2.getSimpleName().toLowerCase();
						flag1 = false;
					} else {

						String listname = c2.getSimpleName().toLowerCase();

						if (!listname.equals(name)) {
							if (flag1) {
								Class nextClass = (Class) map.get(name);
								if (nextClass != null) {

									newforlistClass = nextClass.newInstance();
									clazzName2 = nextClass.getSimpleName()
											.toLowerCase();
									flag1 = false;
									c2 = nextClass;
								}
							}
						}
					}

					// isObject2 becomes true at the element's own tag, so text goes to the element
					// only between its opening and closing tags.
					if (name.equals(clazzName2)) {
						isObject2 = true;
					}

					// A child with type="java.lang.String" opens a string list on the current
					// element. While mmarryflag holds, every tag inside counts as String and its
					// untrimmed text joins mmarry.
					String type = xml.getAttributeValue("", "type");
					if (type != null && type.equals(String.class.getName())) {

						methodparm = "set" + GsetMethod(name);
						listType = ArrayList.class;
						mmarryflag = true;
						mlistparm = name;
					}

					if (mmarryflag) {

						fieldType = String.class;

					} else {

						fieldType = getArgsTyep(name, c2);

					}
				}
			} else if (ev == XmlPullParser.END_TAG) {
				fieldType = null;
				if (flag) {
					String close = xml.getName();
					if (close.equals(clazzName2)) {
						arrrayObj.add(newforlistClass);
						newforlistClass = c2.newInstance();
						isObject2 = false;
						flag1 = true;
					}
				}

				// The closing name is read once here and reused by the list checks below.
				String ArrayClose = xml.getName();
				// The element's string list is handed over when the tag that opened it closes, and
				// then all its state is cleared so the next tags are fields of the element again.
				if (ArrayClose.equals(mlistparm) && mmarryflag) {
					c2.getMethod(methodparm, listType).invoke(
							newforlistClass, mmarry);
					mmarry = new ArrayList();
					listType = null;
					mmarryflag = false;
					methodparm = null;
					mlistparm = null;
				}

				if (flag) {
					if (ArrayClose.equals(ArrayName)) {
						c1.getMethod("set" + GsetMethod(ArrayName),
								ArrayList.class).invoke(newclassObj1, arrrayObj);
						arrrayObj = new ArrayList();
						ArrayName = null;
						flag = false;
					}
				}

				if (mString && !flag) {
					String mArrayClose = xml.getName();
					if (mArrayClose.equals(ArrayName)) {
						c1.getMethod("set" + GsetMethod(ArrayName),
								ArrayList.class).invoke(newclassObj1, marry);
						marry = new ArrayList();
						ArrayName = null;
						mString = false;
					}
				}

				if (mString && flag) {
					String mArrayClose = xml.getName();
					if (mArrayClose.equals(ArrayName)) {
						c2.getMethod("set" + GsetMethod(ArrayName),
								ArrayList.class).invoke(newforlistClass, marry);
						marry = new ArrayList();
						ArrayName = null;
						mString = false;
					}
				}

				if (isObject1) {
					String object1close = xml.getName();
					if (object1close.equals(clazzName1)) {
						listobj.add(newclassObj1);
						newclassObj1 = c1.newInstance();
						isObject1 = false;
					}
				}
			} else if (ev == XmlPullParser.TEXT) {

				// The literal text "null" is not passed to any setter, so such a field keeps its
				// default value.
				if (fieldType != null && !xml.getText().equals("null")) {
					if (flag && isObject2) {

						if (mmarryflag) {

							mmarry.add(xml.getText());

						} else {
							c2.getMethod(method, fieldType).invoke(
									newforlistClass, xml.getText());
						}
					} else if (mString) {

						marry.add(xml.getText().trim());
					} else {
						c1.getMethod(method, fieldType).invoke(newclassObj1,
								xml.getText());
					}
				}
			}
			ev = xml.next();
		}
		return listobj;
	}

	/**
	 * Parses one classarr[0] entity; the element class of its list is picked from
	 * classarr[1..] by the first tag inside the list.
	 */
	public Object getMoreEntiytForXml(Class[] classarr, String xmlmsg)
			throws IOException, IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException, XmlPullParserException {
		Map map = new HashMap();

		// Same name-to-class map as in the list parsers; classarr[0] is the single outer class.
		for (int i = 1; i < classarr.length; i++) {

			map.put(classarr[i].getSimpleName().toLowerCase(), classarr[i]);

		}

		int ev;
		Class fieldType = null;
		Class c1 = classarr[0];
		Class c2 = null;
		Object newclassObj2 = null;
		Object newclassObj1 = c1.newInstance();
		String clazzName1 = c1.getSimpleName().toLowerCase();
		String clazzName2 = null;
		arrrayObj = new ArrayList();

		String method = null;
		String ArrayName = null;
		boolean isObject1 = false;
		boolean isObject2 = false;
		// flag1 is raised when a list field opens and lowered by the first tag inside it, so each
		// list's element class is taken from map once, by its first child tag, and that tag must
		// name a class in map.
		boolean flag1 = false;

		pullFactory = XmlPullParserFactory.newInstance();
		XmlPullParser xml = pullFactory.newPullParser();
		xml.setInput(new StringReader(xmlmsg));
		ev = xml.getEventType();
		while (ev != XmlPullParser.END_DOCUMENT) {
			if (ev == XmlPullParser.START_TAG) {
				String name = xml.getName();

				if (name.equals(clazzName1)) {
					isObject1 = true;
				}

				method = "set" + GsetMethod(name);
				if (isArray) {
					if (flag1) {
						c2 = (Class) map.get(name);
						newclassObj2 = c2.newInstance();
						clazzName2 = c2.getSimpleName().toLowerCase();
						flag1 = false;
					}

					if (name.equals(clazzName2)) {
						isObject2 = true;
					}
					fieldType = getArgsTyep(name, c2);
				} else {
					fieldType = getArgsTyep(name, c1);
					if (fieldType != null && fieldType.equals(ArrayList.class)) {
						isArray = true;
						ArrayName = name;
						flag1 = true;
					}
				}
			} else if (ev == XmlPullParser.END_TAG) {
				fieldType = null;
				if (isArray) {
					String close = xml.getName();
					if (close.equals(clazzName2)) {
						arrrayObj.add(newclassObj2);
						newclassObj2 = c2.newInstance();
						isObject2 = false;
					}
				}
				if (isArray) {
					String ArrayClose = xml.getName();
					if (ArrayClose.equals(ArrayName)) {
						// The list goes to c1's public ArrayList setter and a new list is started,
						// so a second list field in the same entity gets its own elements.
						c1.getMethod("set" + GsetMethod(ArrayName),
								ArrayList.class).invoke(newclassObj1, arrrayObj);
						arrrayObj = new ArrayList();
						ArrayName = null;
						isArray = false;
					}
				}

				if (isObject1) {
					String object1close = xml.getName();
					if (object1close.equals(clazzName1)) {
						// newclassObj1 is not replaced at the closing c1 tag, so the single
						// returned object takes every c1 field found in the document.
						isObject1 = false;
					}
				}
			} else if (ev == XmlPullParser.TEXT) {
				if (fieldType != null) {
					if (isArray && isObject2) {
						c2.getMethod(method, fieldType).invoke(newclassObj2,
								xml.getText());
					} else {
						c1.getMethod(method, fieldType).invoke(newclassObj1,
								xml.getText());
					}
				}
			}
			ev = xml.next();
		}
		return newclassObj1;
	}

	@Deprecated
	public Object xmlToEntityMoreArray(Class clz, List classArr, String xmlmsg)
			throws IOException, IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException, XmlPullParserException {
		Map map = new HashMap();

		for (Object object : classArr) {
			Class c = (Class) object;
			// Unlike the other multi-class parsers, the map holds one instance per class, made up
			// front and used only to reach its class when a list starts. Every listed class
			// therefore needs a no-argument constructor, even if no list uses it.
			map.put(c.getSimpleName().toLowerCase(), c.newInstance());

		}

		int ev;
		Class fieldType = null;
		boolean flag = false, mString = false;
		Object newclassObj1 = clz.newInstance();

		String clazzName1 = clz.getSimpleName().toLowerCase();
		String clazzName2 = null;
		arrrayObj = new ArrayList();
		ArrayList marry = new ArrayList();

		String method = null;
		String ArrayName = null;
		boolean isObject1 = false;
		boolean isObject2 = false;
		boolean flag1 = true;

		pullFactory = XmlPullParserFactory.newInstance();
		XmlPullParser xml = pullFactory.newPullParser();
		xml.setInput(new StringReader(xmlmsg));
		ev = xml.getEventType();
		while (ev != XmlPullParser.END_DOCUMENT) {
			if (ev == XmlPullParser.START_TAG) {
				String name = xml.getName();
				method = "set" + GsetMethod(name);

				if (name.equals(clazzName1)) {
					isObject1 = true;
				}

				if (!mString && !flag) {
					fieldType = getArgsTyep(name, clz);
					if (fieldType != null) {
						if (fieldType.equals(ArrayList.class)) {

							String type = xml.getAttributeValue("", "type");
							if (type != null && type.equals(String.class.getName())) {

								mString = true;
								ArrayName = name;

							} else {
								flag = true;
								ArrayName = name;

							}
						}
					}
				} else if (mString) {

					fieldType = String.class;
				} else if (flag) {
					// the first tag inside the list picks the prototype instance
					if (flag1) {
						// The key loop finds the same entry that map.get(name) would. A tag whose
						// name is not a key leaves newforlistClass as it was.
						for (Object name2 : map.keySet()) {
							String n = (String) name2;
							if (n.equals(name)) {
								// Each element of a list is a new instance of the class of the
								// instance stored in the map.
								newforlistClass = map.get(name).getClass().newInstance();
								isObject2 = true;
								flag1 = false;
								clazzName2 = name;
								break;
							}
						}
					}
					// Inside an object list, field types come from the class of the current
					// element.
					fieldType = getArgsTyep(name, newforlistClass.getClass());
				}
			} else if (ev == XmlPullParser.END_TAG) {
				fieldType = null;
				if (flag) {
					String close = xml.getName();
					if (close.equals(clazzName2)) {
						arrrayObj.add(newforlistClass);
						// The next element of the same list is a new instance of the same class;
						// the class can change only after the list closes, when flag1 is raised
						// again.
						newforlistClass = newforlistClass.getClass().newInstance();
					}
				}

				if (flag) {
					String ArrayClose = xml.getName();
					if (ArrayClose.equals(ArrayName)) {
						clz.getMethod("set" + GsetMethod(ArrayName),
								ArrayList.class).invoke(newclassObj1, arrrayObj);
						arrrayObj = new ArrayList();
						// Resetting isObject2 and flag1 here lets the next object list choose its
						// own class by its first tag.
						isObject2 = false;
						flag1 = true;
						ArrayName = null;
						flag = false;
					}
				}

				if (mString) {
					String mStrClose = xml.getName();
					if (mStrClose.equals(ArrayName)) {
						clz.getMethod("set" + GsetMethod(ArrayName),
								ArrayList.class).invoke(newclassObj1, marry);
						ArrayName = null;
						marry = new ArrayList();
						mString = false;
					}
				}

				if (isObject1) {
					String object1close = xml.getName();
					if (object1close.equals(clazzName1)) {
						isObject1 = false;
					}
				}
			} else if (ev == XmlPullParser.TEXT) {

				// Text goes to the element only while isObject2 holds, which lasts from the moment
				// the element class is found until the list closes, not until the element closes.
				if (fieldType != null) {
					if (flag && isObject2) {
						newforlistClass.getClass().getMethod(method, fieldType)
								.invoke(newforlistClass, xml.getText());
					} else if (mString) {

						marry.add(xml.getText().trim());
					} else {
						clz.getMethod(method, fieldType).invoke(newclassObj1,
								xml.getText());
					}
				}
			}
			ev = xml.next();
		}
		return newclassObj1;
	}
}
