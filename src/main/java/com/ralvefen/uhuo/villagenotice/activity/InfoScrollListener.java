/*
 * Tracks how far the detail page's WebView has scrolled to set two shared flags, visible and
 * initialLoad.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import com.ralvefen.uhuo.ui.tools.OnScrollChangedListener;

class InfoScrollListener implements OnScrollChangedListener {
    final VN_VillageNotice_Info infoActivity;

    InfoScrollListener(VN_VillageNotice_Info activity) {
        this.infoActivity = activity;
    }

    /**
     * Reads scrollY from the WebView rather than the callback arguments. With a height of 800,
     * scrolling to 900 while initialLoad is true sets visible and clears initialLoad once, and
     * both are reset only when the page is back at the top.
     */
    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        //滚动距离超过webView高度
        if (infoActivity.webView.getScrollY() > infoActivity.webView.getHeight() && infoActivity.initialLoad) {
            infoActivity.visible = true;
            infoActivity.initialLoad = false;
        }else  if (infoActivity.webView.getScrollY() == 0) {
            //页面滑动到顶部
            infoActivity.visible = false;
            infoActivity.initialLoad = true;
        }

    }
}
