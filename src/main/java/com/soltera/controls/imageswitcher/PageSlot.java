/*
 * Models one page slot of the gallery: a container layout added to the parent frame and scrolled
 * horizontally by setScrollOffset. loadPage shows progress and starts a ViewLoader thread to fill
 * pageView, whose results are applied through this slot's SlotHandler.
 */
package com.soltera.controls.imageswitcher;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

class PageSlot {
	private int pageIndex;
	private FrameLayout parentLayout;
	FrameLayout frame;
	LinearLayout container;
	View pageView;
	Handler handler;
	final FlingGallery gallery;
	
	public PageSlot(FlingGallery flingGallery,int index, FrameLayout parent) {
		gallery = flingGallery;
		this.frame = null;
		this.container = null;
		this.pageView = null;
		// The handler binds to the looper of the constructing thread, so ViewLoader's messages run
		// there rather than on the loader thread.
		handler = new SlotHandler(this);
		pageIndex = index;
		parentLayout = parent;
		this.frame = new FrameLayout(flingGallery.context);
		this.frame.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
		this.container = new LinearLayout(flingGallery.context);
		this.container.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
		// Only the container is attached; frame stays unattached and serves as ViewLoader's
		// placeholder for out-of-range positions.
		this.parentLayout.addView(this.container);
		
	}
	public int getScroll() {
		return container.getScrollX();
	}
	public void loadPage(int position) {
		gallery.listener.setProgressVisibility(View.VISIBLE);
		new ViewLoader (this, position).start();
	}
	public void setScrollOffset(int x, int y, int currentPage) {
		// All slots take the same x, each shifted by its own page offset relative to currentPage,
		// so they scroll together.
		container.scrollTo(x + gallery.getScrollForPage(pageIndex, currentPage), y);
	}
	public void focusContainer() {
		container.requestFocus();
	}
}
