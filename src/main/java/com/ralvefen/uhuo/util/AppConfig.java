package com.ralvefen.uhuo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ralvefen.uhuo.bean.onlinestoreBean.User;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.Map;

/**
 * The app's directories, the server's ports and the logged-in user.
 */
public class AppConfig {
	/** Ports of the server, by the kind of request (see the senders). */
	public static int[] serverPorts = { 9101, 9102, 9103, 9104, 9105, 9106 };

	public static String externalRootDir = Environment.getExternalStorageDirectory().getPath();
	public static String appRootDir = externalRootDir + "/uhuo";
	public static String cacheDir = appRootDir + "/cache/";
	public static String imageDir = appRootDir + "/image/";
	public static String userDir = appRootDir + "/user/";
	public static String upImageDir = appRootDir + "/upimage";

	/** Goods put in the cart in this run; the cart badges show it. */
	public static int retryCount = 0;

	private static User currentUser;

	/**
	 * The user of the last login. Read back from the "user" preferences when the process has
	 * not logged in itself; a field with no stored value reads as empty text.
	 */
	public static User getCurrentUser(Context context) {
		if (currentUser == null) {
			User user = new User();
			SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_MULTI_PROCESS);
			for (Field field : User.class.getDeclaredFields()) {
				if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
					try {
						field.setAccessible(true);
						field.set(user, sp.getString(field.getName(), ""));
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
			currentUser = user;
		}
		return currentUser;
	}

	public static User getInstance(Context context) {
		return getCurrentUser(context);
	}

	public static User getUser(Context context) {
		return getCurrentUser(context);
	}

	/**
	 * Keeps the logged-in user and writes its fields, and the other keys of the login reply, to
	 * the "user" preferences.
	 */
	public static void saveUser(User user, Map map, Context context) {
		currentUser = user;
		SharedPreferences.Editor editor = context.getSharedPreferences("user",
				Context.MODE_MULTI_PROCESS).edit();
		editor.clear();
		if (map != null) {
			for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				if (entry.getValue() != null) {
					editor.putString(String.valueOf(entry.getKey()), entry.getValue().toString());
				}
			}
		}
		for (Field field : User.class.getDeclaredFields()) {
			if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
				try {
					field.setAccessible(true);
					Object value = field.get(user);
					if (value != null) {
						editor.putString(field.getName(), (String) value);
					}
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		editor.commit();
	}
}
