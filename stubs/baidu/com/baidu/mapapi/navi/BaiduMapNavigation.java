// Stand-in for the Baidu map SDK's hand-off to the Baidu Maps app: navigation needs that app,
// and without it the request fails as the SDK's does; getting the app opens its store page.
package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapNavigation {
	private static final String APP = "com.baidu.BaiduMap";

	public static void openBaiduMapNavi(NaviPara para, Context context)
			throws BaiduMapAppNotSupportNaviException {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(APP);
		if (intent == null) {
			throw new BaiduMapAppNotSupportNaviException("Baidu Maps app not installed");
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void getLatestBaiduMapApp(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
