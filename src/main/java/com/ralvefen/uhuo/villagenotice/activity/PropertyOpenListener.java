/*
 * Retry listener that reloads currentUrl in the property page's WebView.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.view.View;

class PropertyOpenListener implements View.OnClickListener{
    final VN_villageNotice_Property propertyActivity;

    PropertyOpenListener(VN_villageNotice_Property activity) {
        this.propertyActivity = activity;
    }

    @Override
    public void onClick(View v) {
        //重新载入页面
        propertyActivity.pageLoaded=true;
        // pageLoaded is set true before this load so that onPageFinished shows the WebView again
        // if the load succeeds.
        propertyActivity.webView.loadUrl(propertyActivity.currentUrl);
    }
}
