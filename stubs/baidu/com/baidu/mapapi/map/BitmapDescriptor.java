// Stand-in for the Baidu map SDK's marker icon: it names the drawable it was made from.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
	final int resourceId;
	private boolean recycled;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}

	public void recycle() {
		recycled = true;
	}
}
