/*
 * Keeps link loading inside the WebView and switches the activity between the web view and its
 * error layout. A load error records the failing URL, clears needReload and shows the error
 * layout. A finished page brings the web view back only while needReload is set.
 */
package com.ralvefen.uhuo.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdvWebViewClient extends WebViewClient {

      public AdvWebViewClient(Assiment_advInfo activity) {
           this.activity = activity;
      }

	 @Override
	 public void onPageFinished(WebView webview, String url) {
		 if (activity.needReload) {
			 webview.setVisibility(View.VISIBLE);
			 activity.errorLayout.setVisibility(View.GONE);
		 }
	 }

	 @Override
	 public void onReceivedError(WebView webview, int errorCode, String description, String url) {
		 activity.url = url;
		 activity.needReload = false;
		 webview.stopLoading();
		 webview.setVisibility(View.GONE);
		 activity.errorLayout.setVisibility(View.VISIBLE);
	 }

	 @Override
	 public boolean shouldOverrideUrlLoading(WebView webview, String url) {
		 webview.loadUrl(url);
		 // Returning true tells WebView that the host handled the URL, which it did by loading it
		 // into this same view.
		 return true;
	 }

      final Assiment_advInfo activity;
 }
