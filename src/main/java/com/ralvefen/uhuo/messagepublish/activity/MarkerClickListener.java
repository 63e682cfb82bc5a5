/*
 * Marker click handler that shows a button above the tapped marker as an info window; for the
 * activity's own marker the button reads 到这里去 and starts navigation when tapped.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.res.ColorStateList;
import android.graphics.Point;
import android.widget.Button;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.ralvefen.uhuo.R;

/***
 * 标记点击监听事件
 *
 */
class MarkerClickListener implements OnMarkerClickListener
{
	final PM_LocationAndNVAMap activity;
	
	MarkerClickListener(PM_LocationAndNVAMap activity)
	{
		this.activity = activity;
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) 
	{
		//获取marker坐标点
		Button button = new Button(activity.getApplicationContext());
		button.setBackgroundResource(R.drawable.map_popup);
		LatLng markerLatLng = marker.getPosition();
		//将marker所在的经纬度的信息转化成屏幕上的坐标
		Point p = activity.baiduMap.getProjection().toScreenLocation(markerLatLng);
		// Moves the anchor 47 pixels up on screen and converts it back to map coordinates, so the
		// window is placed above the marker point.
		p.y -= 47;
		LatLng ll = activity.baiduMap.getProjection().fromScreenLocation(p);
		// Any other marker gets a window with no text and a null click listener.
		OnInfoWindowClickListener listener = null;
		//为弹出的InfoWindow添加点击事件
		if (marker == activity.marker)
		{
			button.setText("到这里去");
			button.setTextColor(ColorStateList.valueOf(0xff888888));
			listener = new InfoWindowClickListener(this);
		}
		//创建InfoWindow，传入view，地理坐标，监听器 
		activity.infoWindow = new InfoWindow(button, ll, listener);
		//显示InfoWindow
		activity.baiduMap.showInfoWindow(activity.infoWindow);
		// Returning true marks the click as handled.
		return true;
	}
}
