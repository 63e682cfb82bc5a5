package com.ralvefen.uhuo.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.HYD_Application;

import java.io.File;

/**
 * The app's image loader. Its disk cache is AppConfig.imageDir with files named by
 * Md5FileNameGenerator, which is where the image viewer reads the pictures back from.
 */
public class ImageLoaderHelper {
	private static DisplayImageOptions displayOptions;
	private static DisplayImageOptions logoOptions;
	private static DisplayImageOptions userHeadOptions;

	public static synchronized ImageLoader getDefaultImageLoader() {
		ImageLoader loader = ImageLoader.getInstance();
		if (!loader.isInited()) {
			loader.init(new ImageLoaderConfiguration.Builder(HYD_Application.appContext)
					.diskCache(new UnlimitedDiskCache(new File(AppConfig.imageDir), null,
							new Md5FileNameGenerator()))
					.defaultDisplayImageOptions(getDisplayOptions())
					.build());
		}
		return loader;
	}

	public static ImageLoader getImageLoader() {
		return getDefaultImageLoader();
	}

	public static ImageLoader getLoader() {
		return getDefaultImageLoader();
	}

	public static synchronized DisplayImageOptions getDisplayOptions() {
		if (displayOptions == null) {
			displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}
		return displayOptions;
	}

	public static DisplayImageOptions getDefaultOptions() {
		return getDisplayOptions();
	}

	/** Shows the logo while loading, for an empty URL and on failure. */
	public static synchronized DisplayImageOptions getLogoOptions() {
		if (logoOptions == null) {
			logoOptions = placeholderOptions(R.drawable.logo);
		}
		return logoOptions;
	}

	/** Shows the default head while loading, for an empty URL and on failure. */
	public static synchronized DisplayImageOptions getUserHeadOptions() {
		if (userHeadOptions == null) {
			userHeadOptions = placeholderOptions(R.drawable.user_head);
		}
		return userHeadOptions;
	}

	private static DisplayImageOptions placeholderOptions(int resId) {
		return new DisplayImageOptions.Builder().showImageOnLoading(resId)
				.showImageForEmptyUri(resId).showImageOnFail(resId).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}
}
