/*
 * Image-loading callback for the main screen; only completion does anything. When a load finishes,
 * it records a path in the main activity's preferences, keyed by the current user's phone number.
 * The path is AppConfig.imageDir plus the MD5 file name of the user's picture URL.
 */
package com.ralvefen.uhuo.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ralvefen.uhuo.util.AppConfig;

class AdvImageLoadListener implements ImageLoadingListener{
	final Assistant_UhuoMainActivity activity;
	
	AdvImageLoadListener(Assistant_UhuoMainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onLoadingComplete(String url, View v, Bitmap bitmap) {
		// The key and file name come from the current user, not from the url or bitmap passed in.
		// So the same path is written whichever image finished.
		Assistant_UhuoMainActivity.preferences.edit().
		putString(AppConfig.getCurrentUser(activity).getPhone(), 
				AppConfig.imageDir+ new Md5FileNameGenerator().generate(AppConfig.getCurrentUser(activity).getPic())).commit();
	}

	@Override
	public void onLoadingStarted(String url, View v) {
		
	}

	@Override
	public void onLoadingFailed(String url, View v, FailReason failReason) {
		
	}

	@Override
	public void onLoadingCancelled(String url, View v) {
		
	}
}
