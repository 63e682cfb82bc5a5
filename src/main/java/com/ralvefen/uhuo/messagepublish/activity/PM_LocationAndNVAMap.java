/*
 * Shows the place attached to a PublishMessage from the intent: its picture, its address text and
 * a marker on a Baidu map zoomed to level 18, while a LocationClient reports device location every
 * second to LocationReceiver. Coordinates come from the message when they parse; otherwise the
 * fallback latitude and longitude fields stay in use. openNavi asks the Baidu Maps app for a route
 * from the fixed default point to the marker and, when that app cannot navigate, asks whether to
 * install it. onDestroy stops location updates and releases the map and the marker icon.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfigeration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviPara;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

@SuppressLint("HandlerLeak")
public class PM_LocationAndNVAMap extends LoginCheckActivity implements
		View.OnClickListener {
	private PublishMessage publishMessage;

	MapView mapView;
	BaiduMap baiduMap;
	private MyLocationConfigeration.LocationMode locationMode;
	private LocationClientOption locationOption;
	public LocationReceiver locationListener = new LocationReceiver(
			this);
	/**
	 * Fixed start point for openNavi; nothing in this file replaces it with a located position.
	 */
	double defaultLatitude = 39.915291;
	double defaultLongitude = 116.403857;
	
	// 添加标志
	Marker marker;
	/**
	 * Marker and navigation target; these values remain when the message is absent or its
	 * coordinates are null or unparsable.
	 */
	double latitude = 30.679694;
	double longitude = 104.066198;
	LocationClient locationClient;
	private TextView titleView;
	private LinearLayout leftButton;
	

	boolean firstLocate = true;
	InfoWindow infoWindow;

	/**
	 * Kept as a field so onDestroy can recycle the icon loaded by addMarker.
	 */
	private BitmapDescriptor bitmapDescriptor; 
	private ImageView locationPic;
	private TextView addressView;

	private void initViews() {
		mapView = (MapView) this.findViewById(R.id.pm_map);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("所在位置");
		leftButton = (LinearLayout)findViewById(R.id.left);
		locationPic = (ImageView) findViewById(R.id.location_pic);
		addressView = (TextView) findViewById(R.id.location_address);
		leftButton.setOnClickListener(this);
	}

	/**
	 * Parsing must finish before addMarker reads latitude and longitude; the picture and address
	 * views keep their layout content when no message was passed.
	 */
	private void initMap() {
		if (publishMessage != null) {
			if(publishMessage.getAddr_pic() != null){
				ImageLoaderHelper.getDefaultImageLoader().displayImage(
						publishMessage.getAddr_pic(), locationPic, ImageLoaderHelper.getLogoOptions());
			}

			if(publishMessage.getP_lat() != null){
				// Null is skipped, and a non-numeric string such as "" keeps the default.
				try {
					latitude = Double.parseDouble(publishMessage.getP_lat());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			if(publishMessage.getP_lng() != null){
				try {
					longitude = Double.parseDouble(publishMessage.getP_lng());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			addressView.setText(publishMessage.getAddress());
		}
		locationMode = MyLocationConfigeration.LocationMode.NORMAL;
		// 获取地图控制器
		baiduMap = mapView.getMap();

		// 开启定位图层
		baiduMap.setMyLocationEnabled(true);

		MapStatusUpdate status = MapStatusUpdateFactory.zoomTo(18f);
		// 地图缩放
		baiduMap.setMapStatus(status);
		locationClient = new LocationClient(this);

		// 注册监听函数
		locationClient.registerLocationListener(locationListener);
		addMarker();

		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
		locationOption = new LocationClientOption();
		// GPS is allowed, fixes use bd09ll coordinates for the Baidu map, and the client reports
		// every 1000 ms; start() runs after the listener is registered and these options are
		// applied.
		locationOption.setOpenGps(true);
		locationOption.setCoorType("bd09ll");

		locationOption.setScanSpan(1000);
		locationClient.setLocOption(locationOption);
		locationClient.start();
	}

	/*
	 * 添加覆盖物
	 */
	public void addMarker() {
		// 定义Maker坐标点
		LatLng point = new LatLng(latitude, longitude);
		// 构建Marker图标
		bitmapDescriptor = BitmapDescriptorFactory
				.fromResource(R.drawable.icon_marka);
		// 构建MarkerOption，用于在地图上添加Marker
		MarkerOptions options = new MarkerOptions().position(point).icon(
				bitmapDescriptor);
		// 在地图上添加Marker，并显示
		marker = (Marker) baiduMap.addOverlay(options);

	}

	/*
	 * 打开导航
	 */
	public void openNavi() {

		// Navigation starts at the default coordinates, not at the device's own location.
		LatLng startLatLng = new LatLng(defaultLatitude, defaultLongitude);
		LatLng endLatLng = new LatLng(latitude, longitude);
		NaviPara para = new NaviPara();
		para.startPoint = startLatLng;
		para.startName = "从这里开始";
		para.endPoint = endLatLng;
		para.endName = "到这里结束";
		try {

			BaiduMapNavigation.openBaiduMapNavi(para, this);

		} catch (BaiduMapAppNotSupportNaviException e) {
			e.printStackTrace();
			// This branch runs when the Baidu Maps app is missing or too old to navigate; the two
			// buttons are handled by NavigationAppListener and NavigationCancelListener.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
			builder.setTitle("提示");
			builder.setPositiveButton("确认",
					new NavigationAppListener(this));

			builder.setNegativeButton("取消",
					new NavigationCancelListener(this));
			builder.create().show();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.left:
			this.finish();
			break;

		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The message is read before any map setup because initMap depends on it; without the
		// extra publishMessage stays null.
		if(getIntent()!= null){
			if(getIntent().hasExtra("publishmessage"))
				publishMessage = (PublishMessage) getIntent().getSerializableExtra("publishmessage");
		}
		super.onCreate(savedInstanceState);
		// 在使用SDK各组件之前初始化context信息，传入ApplicationContext
		// 注意该方法要再setContentView方法之前实现
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.location_map);

		// initViews must run first: initMap writes into addressView and locationPic and takes the
		// map from mapView.
		initViews();
		initMap();
	}

	@Override
	public void onDestroy() {
		// Location updates stop before the map is destroyed; mapView is then nulled, which onPause
		// checks.
		if (locationClient != null) {
			locationClient.stop();
		}
		if (baiduMap != null) {
			baiduMap.setMyLocationEnabled(false);
		}
		if (mapView != null) {
			mapView.onDestroy();
			mapView = null;
		}
		// 回收 bitmap 资源
		if (bitmapDescriptor != null) {
			bitmapDescriptor.recycle();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (mapView != null)
			mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (baiduMap != null)
			mapView.onResume();
		super.onResume();
	}

}
