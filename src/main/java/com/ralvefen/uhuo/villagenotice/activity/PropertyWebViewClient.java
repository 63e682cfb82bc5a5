/*
 * Keeps link navigation inside the property page's WebView and switches between the WebView and an
 * error layout using the shared pageLoaded flag.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PropertyWebViewClient extends WebViewClient {
    final VN_villageNotice_Property propertyActivity;

    PropertyWebViewClient(VN_villageNotice_Property activity) {
        this.propertyActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 在webview内打开网页
        view.loadUrl(url);
        // Returning true after loading the URL here stops the system from handing it to another
        // app.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        //加载出错时显示错误布局
        propertyActivity.pageLoaded=false;
        propertyActivity.webView.stopLoading();
        propertyActivity.webView.setVisibility(View.GONE);
        propertyActivity.errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // onReceivedError clears pageLoaded, so a page that finishes after an error leaves the
        // error layout showing until PropertyOpenListener sets the flag again.
        if(propertyActivity.pageLoaded) {
            propertyActivity.webView.setVisibility(View.VISIBLE);
            propertyActivity.errorLayout.setVisibility(View.GONE);
        }
    }
}
