/*
 * Location callback for the map activity: it stores each fix as the default position, draws it as
 * the user's location, centres the map on the first fix only, and then stops the location client.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

/**
 * 定位回调
 *
 */
public class LocationReceiver implements BDLocationListener {

	final PM_LocationAndNVAMap activity;
	
	public LocationReceiver(PM_LocationAndNVAMap activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) 
	{
		if (location == null)
			return;
		// Coordinates are saved before the map view check, so they are kept even after the map
		// view is gone.
		activity.defaultLatitude = location.getLatitude();
		activity.defaultLongitude = location.getLongitude();
		//mapView 销毁后不在处理新接收的位置
		if (activity.mapView == null)
			return;
		MyLocationData locData = new MyLocationData.Builder()
		.accuracy(location.getRadius())
		.direction(100).latitude(location.getLatitude())
		.longitude(location.getLongitude()).build();
		activity.baiduMap.setMyLocationData(locData);
		if (activity.firstLocate)
		{
			activity.firstLocate = false;
			// Centres on the activity's latitude and longitude fields, not on the fix just
			// received.
			MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(activity.latitude, activity.longitude));
			activity.baiduMap.animateMapStatus(update);
		}
		activity.locationClient.stop();
	}

	@Override
	public void onReceivePoi(BDLocation location) {
		
	}

}
