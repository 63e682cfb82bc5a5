/*
 * Shows either a property information site or a product picture page in a WebView. The intent's
 * "tag" picks the page: "0" or a missing tag opens the fixed property site, and "1" with a "comId"
 * opens a server URL built from that id. The error layout's image and cancel button get
 * PropertyOpenListener and PropertyCloseListener, and page and chrome callbacks go to
 * PropertyWebViewClient and PropertyChromeClient, all built with this activity. The title-bar back
 * button and the back key both walk WebView history first.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.util.NetworkUtil;

/**
 * 小区物业公告详情页面
 */
public class VN_villageNotice_Property extends LoginCheckActivity implements
		View.OnClickListener {

	WebView webView;
	private boolean loggedIn;
	/**
	 * Last URL this activity asked the WebView to load.
	 */
	String currentUrl;
	boolean pageLoaded = true;
	RelativeLayout errorLayout;
	private Button errorCancelButton;
	private ImageView errorImage;
	private String assetUrl = "file:///android_asset/web/update.html";

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	private void initViews() {
		LinearLayout backLayout = (LinearLayout) findViewById(R.id.left);
		backLayout.setOnClickListener(this);
		TextView titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("了解物业");
		// 初始化页面
		webView = (WebView) findViewById(R.id.webView);
		errorLayout = (RelativeLayout) findViewById(R.id.webView_error);
		errorCancelButton = (Button) errorLayout
				.findViewById(R.id.error_cancle);
		errorImage = (ImageView) errorLayout.findViewById(R.id.error_image);
		errorImage.setOnClickListener(new PropertyOpenListener(this));

		errorCancelButton.setOnClickListener(new PropertyCloseListener(this));

		WebSettings webSettings = webView.getSettings();
		webSettings.setUseWideViewPort(false);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);
		// Zoom controls are enabled here, unlike the message detail page.
		webSettings.setBuiltInZoomControls(true);
		webSettings.setBlockNetworkImage(false);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		loggedIn = NetworkUtil.isLoggedIn(this);

		// A tag other than "0" or "1", or "1" without comId, loads nothing.
		if (getIntent().hasExtra("tag")) {
			String type = getIntent().getStringExtra("tag");
			if (type.equals("0")) {
				((TextView) findViewById(R.id.head_title)).setText("了解物业");
				currentUrl = "http://www.property-site.example/";
				webView.loadUrl(currentUrl);
			}
			if (type.equals("1") && getIntent().hasExtra("comId")) {
				((TextView) findViewById(R.id.head_title)).setText("商品详情");
				// comId is URI-encoded so its characters cannot split the query string.
				currentUrl = "http://"
						+ NetworkUtil.getHost()
						+ "/hyd_system/conv/allCommodity_getComPic.action?comId="
						+ Uri.encode(getIntent().getStringExtra("comId"));
				webView.loadUrl(currentUrl);

			}
		}else{
			((TextView) findViewById(R.id.head_title)).setText("了解物业");
			currentUrl = "http://www.property-site.example/";
			webView.loadUrl(currentUrl);
		}
		webView.setWebViewClient(new PropertyWebViewClient(this));
		webView.setWebChromeClient(new PropertyChromeClient(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Steps back through page history before finishing the activity.
		case R.id.left:
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vn_village_property);
		initViews();
	}
	// 效仿App监听返回按钮找上一个界面
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key walks WebView history, except on the property home page, where it falls
		// through to default handling instead of returning to an earlier page. The URL match is
		// exact, so any other page on that site still goes back.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			if(webView.getUrl().equals("http://www.property-site.example/")){
				//物业界面首页
				return super.onKeyDown(keyCode, event);
			}
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
