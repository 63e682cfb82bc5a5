/*
 * Dialog button handler that closes the dialog and calls the Baidu map SDK's getLatestBaiduMapApp
 * with the activity, used when choosing a navigation app.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.DialogInterface;

import com.baidu.mapapi.navi.BaiduMapNavigation;

/**
 * 选择导航软件
 *
 */
class NavigationAppListener implements DialogInterface.OnClickListener
{
	final PM_LocationAndNVAMap activity;
	
	NavigationAppListener(PM_LocationAndNVAMap activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
		BaiduMapNavigation.getLatestBaiduMapApp(activity);
	}
}
