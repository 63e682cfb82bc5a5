// Stand-in for the Baidu map SDK's initializer (the SDK itself can't be had here): it only
// records that the SDK was set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	private static Context appContext;

	public static void initialize(Context context) {
		appContext = context.getApplicationContext();
	}
}
