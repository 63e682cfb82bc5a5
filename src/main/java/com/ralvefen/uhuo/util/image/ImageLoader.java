package com.ralvefen.uhuo.util.image;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ralvefen.uhuo.app.HYD_Application;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * An image loader whose disk cache is the given directory (files named by the MD5 of the URL).
 * One loader per directory; displayImage shows the logo while loading and on failure.
 */
public class ImageLoader extends com.nostra13.universalimageloader.core.ImageLoader {

	private static final Map<String, ImageLoader> loaders = new HashMap<String, ImageLoader>();

	public static synchronized ImageLoader getInstance(String cacheDir) {
		ImageLoader loader = loaders.get(cacheDir);
		if (loader == null) {
			loader = new ImageLoader();
			loader.init(new ImageLoaderConfiguration.Builder(HYD_Application.appContext)
					.diskCache(new UnlimitedDiskCache(new File(cacheDir), null,
							new Md5FileNameGenerator()))
					.defaultDisplayImageOptions(ImageLoaderHelper.getLogoOptions())
					.build());
			loaders.put(cacheDir, loader);
		}
		return loader;
	}
}
