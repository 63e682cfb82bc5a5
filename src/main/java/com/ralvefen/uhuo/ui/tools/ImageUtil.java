package com.ralvefen.uhuo.ui.tools;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Image helpers for a picture that the user has just changed.
 */
public class ImageUtil {

	/**
	 * A new picture replaces one that may still be held in memory under the same address, so the
	 * image loader's memory cache is cleared and the next display reads it afresh.
	 */
	public static void onImageChanged() {
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().clearMemoryCache();
		}
	}
}
