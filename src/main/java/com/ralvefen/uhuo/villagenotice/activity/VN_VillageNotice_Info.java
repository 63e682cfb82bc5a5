/*
 * Shows one message or announcement as a web page in a HideTitleWebView. onCreate reads msgType
 * and a serialized item from the intent: type 0 expects a MsgInfo and type 1 an IssueInfo, both
 * under the "MsgInfo" extra, and each builds a server URL from the item id and calls loadPage.
 * loadPage configures the WebView, starts the load and attaches touch, scroll, page and progress
 * callbacks, all built with this activity. A failed load shows the error layout, tapping the error
 * image retries the failing URL, and back navigation walks WebView history before leaving.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.myMessage.IssueInfo;
import com.ralvefen.uhuo.bean.myMessage.MsgInfo;
import com.ralvefen.uhuo.ui.tools.HideTitleWebView;
import com.ralvefen.uhuo.util.NetworkUtil;

/**
 * 小区消息详情页面
 */
public class VN_VillageNotice_Info extends LoginCheckActivity implements View.OnClickListener {
	private LinearLayout backLayout;
	private TextView titleView;
	HideTitleWebView webView;
	/**
	 * InfoWebViewClient clears this on a load error, and it is set again before a retry; while it
	 * is false, onPageFinished leaves the error layout up.
	 */
	boolean loadSucceeded = true;
	RelativeLayout errorLayout;
	private Button errorCancelButton;
	private ImageView errorImage;

	/**
	 * Stays -1 unless the intent supplies msgType; any value other than 0 or 1 loads nothing.
	 */
	private int msgType = -1; // 0,1;
	private MsgInfo msgInfo;
	private IssueInfo issueInfo;
	private LinearLayout titleWebLayout;
	int scrollX = 0;
	int scrollY = 0;
	int oldScrollX = 0;
	int oldScrollY = 0;
	boolean initialLoad = true;
	boolean visible = true;
	/**
	 * URL reported by the last onReceivedError, reloaded when the error image is tapped.
	 */
	String failingUrl;

	private void initViews() {
		errorLayout = (RelativeLayout) findViewById(R.id.webView_error);
		errorCancelButton = (Button) errorLayout.findViewById(R.id.error_cancle);
		errorImage = (ImageView) errorLayout.findViewById(R.id.error_image);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText("详情");
		errorCancelButton.setOnClickListener(this);
		errorImage.setOnClickListener(this);
		titleWebLayout = (LinearLayout) findViewById(R.id.notice_title_web);

		webView = (HideTitleWebView) findViewById(R.id.notice_info_web);
		backLayout = (LinearLayout) findViewById(R.id.left);
		backLayout.setOnClickListener(this);

	}

	private void loadIssueDetail(IssueInfo msg) {
		// The id is URI-encoded so characters such as '&' or spaces cannot break the query string;
		// an id of 42 simply ends the URL with "?id=42".
		String url = "http://" + NetworkUtil.getHost()
				+ "/group_buying/groupbuy/Send_htmlPublishInfo.action?id="
				+ Uri.encode(String.valueOf(msg.getIssue_id()));
		loadPage(url);
	}

	private void loadMessageDetail(MsgInfo msg) {
		String url = "http://" + NetworkUtil.getHost()
				+ "/group_buying/groupbuy/Send_htmlInfo.action?id="
				+ Uri.encode(String.valueOf(msg.getInfo_id()));
		loadPage(url);

	}

	private void loadPage(String url) {


			// Settings are applied before loadUrl so the first page already runs with JavaScript,
			// overview-mode fitting and automatic image loading.
			WebSettings webSettings = webView.getSettings();
			webSettings.setUseWideViewPort(false);
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setJavaScriptEnabled(true);
			webSettings.setBuiltInZoomControls(false);
			webSettings.setBlockNetworkImage(false);
			webSettings.setLoadsImagesAutomatically(true);
			webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 允许javascript打开新窗口
			webView.loadUrl(url);


		// Each call creates fresh listener and client objects bound to this activity, replacing
		// any set earlier.
		bindListeners();
		webView.setWebViewClient(new InfoWebViewClient(this));
		webView.setWebChromeClient(new InfoWebChromeClient(this));


	}

	private void bindListeners() {
		webView.setOnTouchListener(new InfoTouchListener(this));
		webView.setOnCustomScroolChangeListener(new InfoScrollListener(this));
	}



	@Override
	public void onClick(View v) {
		// The title-bar back button steps back through WebView history first and finishes the
		// activity only when there is none.
		switch (v.getId()) {
		case R.id.left:
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			break;
		case R.id.error_cancle:
			onBackPressed();
			break;
		// loadSucceeded is reset before reloading so the next onPageFinished can bring the WebView
		// back.
		case R.id.error_image:
			loadSucceeded = true;
			webView.loadUrl(failingUrl);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vn_villageinfo_ui);

		initViews();
		if (getIntent()!=null) {
			if (getIntent().hasExtra("msgType")) {
				msgType = getIntent().getIntExtra("msgType", -1);
			}
			// Both types read the same "MsgInfo" extra key and only the cast differs, so the
			// sender must match msgType to the object it puts in; a mismatch throws
			// ClassCastException.
			switch (msgType) {
			case 0:
				if (getIntent().hasExtra("MsgInfo")) {
					msgInfo = (MsgInfo) getIntent().getSerializableExtra(
							"MsgInfo");
				}
				if (msgInfo != null) {
					loadMessageDetail(msgInfo);
				}
				break;
			case 1:
				if (getIntent().hasExtra("MsgInfo")) {
					issueInfo = (IssueInfo) getIntent().getSerializableExtra(
							"MsgInfo");
				}
				if (issueInfo != null) {
					loadIssueDetail(issueInfo);
				}
				break;
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed only while the WebView has history; otherwise it goes to the
		// default key handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			if (webView.canGoBack()) {
				webView.goBack();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
