package com.ralvefen.uhuo.util.log;

import android.util.Log;

/**
 * The app's logger: writes a tagged line to the Android log.
 */
public class LogUtil {

	public static void log(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void logError(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}
