/*
 * Detail screen that shows one advertisement in a web view. onCreate reads the picurl and id
 * extras and binds the views, then loadAdv hands AdvDetailPublishRunnable to the background
 * executor. showAdv takes an ADVInfo, configures the web view and loads its URL. The error panel's
 * image retries the load: a failed detail fetch is requested again, otherwise url is reloaded in
 * the web view. The handler, web view client, chrome client and URL holder are all built with this
 * activity.
 */
package com.ralvefen.uhuo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.bean.messagepullbean.ADVInfo;
import com.ralvefen.uhuo.ui.tools.HideTitleWebView;

@SuppressLint("HandlerLeak")
public class Assiment_advInfo extends LoginCheckActivity implements
        View.OnClickListener {
    HideTitleWebView webView;
    RelativeLayout errorLayout;
    private ImageView errorImage;
    private Button cancelButton;
    String picUrl;
    /**
     * Set to true before each reload started from the error image.
     */
    boolean needReload = true;
    String url;
    String advId;
    private int retryCount = 0;
    private int retryLimit = 0;
    private int errorCount = 0;
    private int loadCount = 0;
    /**
     * AdvInfoHandler is built with this activity.
     */
    Handler handler = new AdvInfoHandler(this);
    boolean active = true;
    private boolean paused = true;
    boolean loadFailed;

    private LinearLayout backLayout;
    private LinearLayout titleBar;
    private TextView titleView;

    private void loadAdv() {
        // The fetch runs on the shared BackgroundExecutor, so this method returns before any
        // result exists.
        BackgroundExecutor.getInstance().execute(new AdvDetailPublishRunnable(this));
    }

    final void showAdv(final ADVInfo advInfo) {
        // Settings and clients are applied before loadUrl so the first page load already uses
        // them.
        initWebSettings();
        // 进行接口暴露
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(new AdvUrlHolder(this, advInfo.getUrl()),
                    "Android");
        }
        webView.loadUrl(advInfo.getUrl());
    }

    private void initViews() {
        // Must run after setContentView, since every lookup goes through the inflated layout; the
        // cancel and image views are looked up inside the error panel.
        errorLayout = (RelativeLayout) findViewById(R.id.webView_error);
        cancelButton = (Button) errorLayout.findViewById(R.id.error_cancle);
        errorImage = (ImageView) errorLayout.findViewById(R.id.error_image);
        cancelButton.setOnClickListener(this);
        errorImage.setOnClickListener(this);
        titleBar = (LinearLayout) findViewById(R.id.menu_title);
        backLayout = (LinearLayout) findViewById(R.id.left);
        titleView = (TextView) findViewById(R.id.head_title);
        titleView.setText("详情");
        webView = (HideTitleWebView) findViewById(R.id.adv_web);
        // Cache mode is set only here and initWebSettings leaves it alone, so cached pages are
        // preferred over the network for the whole screen.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        backLayout.setOnClickListener(this);

    }

    private void initWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(false);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Runs on every showAdv call, so each repeated fetch installs new client objects.
        webView.setWebViewClient(new AdvWebViewClient(this));
        webView.setWebChromeClient(new AdvWebChromeClient(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.error_cancle:
                this.onBackPressed();
                break;
            case R.id.error_image:
                // loadFailed picks the kind of retry: true fetches the detail again, false reloads
                // url in the existing web view.
                if (loadFailed) {
                    loadAdv();
                } else {
                    this.needReload = true;
                    webView.loadUrl(url);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views.
        this.setContentView(R.layout.assiment_advinfo_ui);
        Intent intent = getIntent();
        if (intent != null) {

            Boolean hasPicUrl = intent.hasExtra("picurl");
            Boolean hasId = intent.hasExtra("id");
            if (hasPicUrl && hasId) {

            }
            // getStringExtra returns null for a missing key, so picUrl and advId may be null.
            picUrl = intent.getStringExtra("picurl");
            advId = intent.getStringExtra("id");
        }
        initViews();
        loadAdv();
    }
}
