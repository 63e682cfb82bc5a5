/*
 * Info window click handler that starts navigation through the map activity, reached via the
 * marker listener that created it.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;

/**
 * infowindow点击事件
 *
 */
class InfoWindowClickListener implements OnInfoWindowClickListener
{
	final MarkerClickListener listener;
	
	InfoWindowClickListener(MarkerClickListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public void onInfoWindowClick() 
	{
		listener.activity.openNavi();
	}
}
