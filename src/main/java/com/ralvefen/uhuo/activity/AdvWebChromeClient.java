/*
 * Mirrors the WebView's load progress onto the activity's progress bar and hides the bar once
 * loading reaches 100.
 */
package com.ralvefen.uhuo.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ralvefen.uhuo.R;

class AdvWebChromeClient extends WebChromeClient {

      AdvWebChromeClient(Assiment_advInfo activity) {
           this.activity = activity;
      }

      public void onProgressChanged(WebView webview, int progress) {
           ((ProgressBar) activity.findViewById(R.id.progressBar)).setProgress(progress);
           // Only the final value of 100 hides the bar, and nothing in this method makes it
           // visible again.
           if (progress == 100) {
                ((ProgressBar) activity.findViewById(R.id.progressBar)).setVisibility(View.GONE);
           }
           super.onProgressChanged(webview, progress);
      }

      final Assiment_advInfo activity;
 }
