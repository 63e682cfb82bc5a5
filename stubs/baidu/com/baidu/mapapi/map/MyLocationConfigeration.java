// Stand-in for the Baidu map SDK's my-location layer settings (the SDK spells the name so).
package com.baidu.mapapi.map;

public class MyLocationConfigeration {
	public enum LocationMode {
		NORMAL
	}
}
