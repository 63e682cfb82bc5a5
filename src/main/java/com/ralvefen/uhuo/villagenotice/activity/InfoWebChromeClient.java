/*
 * Copies page-load progress into the detail activity's progress bar and hides the bar once loading
 * reaches 100.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ralvefen.uhuo.R;

class InfoWebChromeClient extends WebChromeClient {
	final VN_VillageNotice_Info infoActivity;

	InfoWebChromeClient(VN_VillageNotice_Info infoActivity) {
		this.infoActivity = infoActivity;
	}


	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		((ProgressBar) infoActivity.findViewById(R.id.progressBar))
				.setProgress(newProgress);
		// Progress runs from 0 to 100, so the bar leaves the layout only when a load fully
		// completes; GONE also frees its space.
		if (newProgress == 100) {
			((ProgressBar) infoActivity.findViewById(R.id.progressBar))
					.setVisibility(View.GONE);
		}
		super.onProgressChanged(view, newProgress);
	}
}
