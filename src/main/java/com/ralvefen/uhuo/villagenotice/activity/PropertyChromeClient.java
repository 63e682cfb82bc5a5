/*
 * Mirrors the property page's WebView load progress onto the progressBar view and hides the bar
 * once loading completes.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ralvefen.uhuo.R;

class PropertyChromeClient extends WebChromeClient {

    final VN_villageNotice_Property propertyActivity;

    PropertyChromeClient(VN_villageNotice_Property activity) {
        this.propertyActivity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        ((ProgressBar) propertyActivity.findViewById(R.id.progressBar)).setProgress(newProgress);
        // Progress runs from 0 to 100, only the final value hides the bar, and nothing here shows
        // it again.
        if (newProgress == 100) {
            ((ProgressBar) propertyActivity.findViewById(R.id.progressBar)).setVisibility(View.GONE);
        }
    }
}
