// Stand-in for the Baidu map SDK's projection: converts between map points and view pixels
// around the map's centre, at 256 pixels per 360 degrees at zoom 0.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
	private final BaiduMap map;

	Projection(BaiduMap map) {
		this.map = map;
	}

	private double scale() {
		return 256 * Math.pow(2, map.zoom) / 360;
	}

	public Point toScreenLocation(LatLng point) {
		int x = (int) Math.round(map.view.getWidth() / 2.0 + (point.longitude - map.center.longitude) * scale());
		int y = (int) Math.round(map.view.getHeight() / 2.0 - (point.latitude - map.center.latitude) * scale());
		return new Point(x, y);
	}

	public LatLng fromScreenLocation(Point point) {
		double lng = map.center.longitude + (point.x - map.view.getWidth() / 2.0) / scale();
		double lat = map.center.latitude - (point.y - map.view.getHeight() / 2.0) / scale();
		return new LatLng(lat, lng);
	}
}
