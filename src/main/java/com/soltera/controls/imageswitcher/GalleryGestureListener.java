package com.soltera.controls.imageswitcher;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GalleryGestureListener extends GestureDetector.SimpleOnGestureListener {
	final FlingGallery gallery;

	GalleryGestureListener(FlingGallery flingGallery) {
		this.gallery = flingGallery;
	}

	public boolean onDoubleTap(MotionEvent event) {

		gallery.listener.showZoomView();
		return true;
	}

	/**
	 * On down touch event start a tap state.
	 */
	public boolean onDown(MotionEvent event) {
		gallery.isTouching = true;
		gallery.tapState = 0;
		return true;
	}

	/**
	 * On fling calculate the which page we should update the gallery to and
	 * force the change.
	 */
	public boolean onFling(MotionEvent event1, MotionEvent event2,
			float velocityX, float velocityY) {
		// Flings with more than 250 px vertical travel are ignored. A horizontal fling needs over
		// 120 px and 400 px/s; rightward goes to the previous page.
		if (Math.abs(event1.getY() - event2.getY()) <= 250.0f) {
			if ((event2.getX() - event1.getX() > 120.0f
					&& Math.abs(velocityX) > 400.0f)) {

				gallery.showPrevious();

			}

			if (event1.getX() - event2.getX() > 120.0f
					&& Math.abs(velocityX) > 400.0f) {

				gallery.showNext();

			}

		}
		return false;
	}

	/**
	 * On long press stop tap state and handle detection of a
	 * possible gallery item click.
	 */
	public void onLongPress(MotionEvent event) {
		gallery.tapState = 0;
		gallery.handleLongPress();
	}

	/**
	 * On scroll moves the gallery page by page proportional to scroll distance
	 */
	public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX,
			float distanceY) {
		// Only drag moves scroll the pages.
		if (event2.getAction() == MotionEvent.ACTION_MOVE) {

			// initiate a scroll
			if (!gallery.isScrolling) {
				gallery.isTouching = true;
				gallery.isScrolling = true;
				gallery.tapState = 0;
				gallery.scrollStartTime = System.currentTimeMillis();
				gallery.startOffset = gallery.pages[gallery.currentPage].getScroll();

			}

			// calculate how far we could slide by now
			float gestureLimit = gallery.width / (gallery.duration / 1000f)
					* ((System.currentTimeMillis() - gallery.scrollStartTime) / 1000f);
			float velocityOffset = event1.getX() - event2.getX();

			// calculate how far we have scrolled
			if (velocityOffset < -1 * gestureLimit) {
				velocityOffset = -1 * gestureLimit;
			}
			if (velocityOffset > gestureLimit) {
				velocityOffset = gestureLimit;
			}
			int newOffset = Math.round(gallery.startOffset + velocityOffset);
			// The offset never exceeds one page width either way, so at most one neighbour comes
			// into view.
			if (newOffset >= gallery.width) {
				newOffset = gallery.width;
			}
			if (newOffset <= -1 * gallery.width) {
				newOffset = -1 * gallery.width;
			}

			gallery.pages[0].setScrollOffset(newOffset, 0, gallery.currentPage);
			gallery.pages[1].setScrollOffset(newOffset, 0, gallery.currentPage);
			gallery.pages[2].setScrollOffset(newOffset, 0, gallery.currentPage);
		}

		return false;
	}

	/**
	 * On single tap detected start a tap state.
	 */
	public boolean onSingleTapUp(MotionEvent event) {
		gallery.tapState = 0;
		return false;
	}

}
