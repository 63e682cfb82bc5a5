package com.ralvefen.uhuo.util;

/**
 * Tells plain values (strings, numbers, ...) from the app's beans.
 */
public class ObjectTypeChecker {

	/** True when obj's class is one of java.lang's (String, Integer, ...). */
	public static boolean isJavaLangType(Object obj) {
		return obj != null && obj.getClass().getName().startsWith("java.lang.");
	}
}
