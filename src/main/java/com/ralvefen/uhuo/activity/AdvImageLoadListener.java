package com.ralvefen.uhuo.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.c.a.b.f.a_2;
import com.ralvefen.uhuo.util.AppConfig;

class AdvImageLoadListener implements a_2{
	final Assistant_UhuoMainActivity activity;
	
	AdvImageLoadListener(Assistant_UhuoMainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void a(String url, View v, Bitmap bitmap) {
		Assistant_UhuoMainActivity.preferences.edit().
		putString(AppConfig.getCurrentUser(activity).getPhone(), 
				AppConfig.imageDir+ new com.c.a.a.a.b.b().a(AppConfig.getCurrentUser(activity).getPic())).commit();
	}

	@Override
	public void a(String url, View v) {
		
	}

	@Override
	public void a(String url, View v, com.c.a.b.a.b failReason) {
		
	}

	@Override
	public void b(String url, View v) {
		
	}
}
