package com.ralvefen.uhuo.util;

import android.os.Environment;

/**
 * Checks before a photo is taken or picked into the app's external folders.
 */
public class PhotoUtil {
	private static PhotoUtil instance;

	private PhotoUtil() {
	}

	public static PhotoUtil getInstance() {
		if (instance == null) {
			instance = new PhotoUtil();
		}
		return instance;
	}

	/**
	 * True when the external storage is mounted for reading and writing.
	 */
	public boolean isSdcardAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
