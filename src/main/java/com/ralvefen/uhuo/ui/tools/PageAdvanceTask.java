/*
 * Runs on the UI thread and moves the banner pager one page forward, first taking focus away from
 * the owner's scroll view.
 */
package com.ralvefen.uhuo.ui.tools;

class PageAdvanceTask implements Runnable {
	final BannerAutoScrollTask owner;
	PageAdvanceTask(BannerAutoScrollTask owner){
		this.owner = owner;
	}
	public void run() {
		if (owner.owner.scrollView != null) {
			owner.owner.scrollView.clearFocus();
			owner.owner.scrollView.setFocusable(false);
		}
		// 滚动viewPager
		owner.owner.setCurrentItem( owner.owner.getCurrentItem() + 1);
	}
}
