/*
 * Drives the detail activity's error view. A load error records the failing URL, clears
 * loadSucceeded and swaps the WebView for the error layout; a later page finish swaps back only
 * after the activity has set loadSucceeded again for a retry.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class InfoWebViewClient extends WebViewClient {
	final VN_VillageNotice_Info infoActivity;

	InfoWebViewClient(VN_VillageNotice_Info infoActivity) {
		this.infoActivity = infoActivity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// onPageFinished also fires after a failed load, so the flag keeps the error layout
		// showing.
		if (infoActivity.loadSucceeded) {
			view.setVisibility(View.VISIBLE);
			infoActivity.errorLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		infoActivity.failingUrl = failingUrl;
		infoActivity.loadSucceeded = false;
		view.stopLoading();
		view.setVisibility(View.GONE);
		infoActivity.errorLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Every link loads in this same WebView; returning true marks the navigation as handled
		// here.
		view.loadUrl(url);
		return true;
	}
}
