/*
 * Wraps the app's default SharedPreferences. Each getter reads one key with the caller's default,
 * and each putter writes one key and commits it. The save* and hasKey methods only pass through,
 * so every write goes through putString, putBoolean or putLong. Lists are stored as text: putList
 * serializes the list, Base64-encodes the bytes and stores them with putString, and getList
 * reverses those steps for the same key.
 */
package com.ralvefen.uhuo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * The app's settings and small caches, in its default preferences. Lists (of Serializable
 * beans) are stored as Base64 of their serialized form.
 */
public class PrefsHelper {

	private static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static boolean contains(Context context, String key) {
		return prefs(context).contains(key);
	}

	public static boolean hasKey(Context context, String key) {
		return contains(context, key);
	}

	public static String getString(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public static void putString(Context context, String key, String value) {
		// commit() writes synchronously, so a read right after this call sees the new value.
		prefs(context).edit().putString(key, value).commit();
	}

	public static void saveString(Context context, String key, String value) {
		putString(context, key, value);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static long getLong(Context context, String key, long defValue) {
		return prefs(context).getLong(key, defValue);
	}

	public static void putLong(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).commit();
	}

	public static void putList(Context context, String key, List list) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(list);
			// Closing flushes the ObjectOutputStream's buffered block data; calling toByteArray
			// before this could miss the end of the stream.
			out.close();
			putString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
		} catch (Exception e) {
			// Any failure, such as an element that is not Serializable, is only printed, and the
			// key keeps its old value.
			e.printStackTrace();
		}
	}

	public static void saveList(Context context, String key, List list) {
		putList(context, key, list);
	}

	public static void savePicList(Context context, String key, List list) {
		putList(context, key, list);
	}

	public static void saveAdvPics(Context context, String key, List list) {
		putList(context, key, list);
	}

	/**
	 * The list stored under key; the stored text defaults to defValue. Null when it does not
	 * read back as a list.
	 */
	public static List getList(Context context, String key, String defValue) {
		try {
			// The default is decoded the same way, so it must itself be Base64 of a serialized
			// list or the call returns null.
			byte[] bytes = Base64.decode(getString(context, key, defValue), Base64.DEFAULT);
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
			Object list = in.readObject();
			in.close();
			return (List) list;
		} catch (Exception e) {
			return null;
		}
	}
}
