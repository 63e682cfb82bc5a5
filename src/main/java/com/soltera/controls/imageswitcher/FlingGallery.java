package com.soltera.controls.imageswitcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * A gallery of three page slots side by side: the current one and its two neighbours. A fling
 * or a drag past half a page moves to the next or previous position, animated by GalleryAnimation.
 */
public class FlingGallery extends FrameLayout {

	Context context;
	final PageSlot[] pages = new PageSlot[3];
	int duration = 300;
	Interpolator interpolator = new DecelerateInterpolator();
	int width;
	/** Index (0..2) of the slot that shows the current position. */
	int currentPage = 0;
	boolean isTouching;
	boolean isScrolling;
	int tapState;
	long scrollStartTime;
	int startOffset;
	/** The hosting switcher: told to show the zoom view and the loading progress. */
	ImageSwitcher listener;
	Adapter adapter;

	private int currentPosition = 0;
	private boolean canTouch = true;
	private final GalleryAnimation animation;
	private final GestureDetector gestureDetector;

	public FlingGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		if (context instanceof ImageSwitcher) {
			listener = (ImageSwitcher) context;
		}
		for (int i = 0; i < 3; i++) {
			pages[i] = new PageSlot(this, i, this);
		}
		animation = new GalleryAnimation(this);
		gestureDetector = new GestureDetector(context, new GalleryGestureListener(this));
	}

	int previousPage(int page) {
		return (page + 2) % 3;
	}

	int nextPage(int page) {
		return (page + 1) % 3;
	}

	/**
	 * Scroll offset of slot page while currentPage is shown: 0 for itself, one width for the
	 * previous slot (to the left) and minus one width for the next slot (to the right).
	 */
	int getScrollForPage(int page, int currentPage) {
		if (page == currentPage) {
			return 0;
		}
		return page == previousPage(currentPage) ? width : -width;
	}

	int getFirstPosition() {
		return 0;
	}

	int getLastPosition() {
		return adapter == null ? 0 : adapter.getCount() - 1;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public void showPrevious() {
		if (currentPosition > getFirstPosition()) {
			currentPosition--;
			currentPage = previousPage(currentPage);
			pages[previousPage(currentPage)].loadPage(currentPosition - 1);
		}
		moveToCurrentPage();
	}

	public void showNext() {
		if (currentPosition < getLastPosition()) {
			currentPosition++;
			currentPage = nextPage(currentPage);
			pages[nextPage(currentPage)].loadPage(currentPosition + 1);
		}
		moveToCurrentPage();
	}

	private void moveToCurrentPage() {
		animation.animateToPage(currentPage);
		startAnimation(animation);
		pages[currentPage].focusContainer();
	}

	/** A long press acts on the page shown, as a long click on its view. */
	void handleLongPress() {
		if (pages[currentPage].pageView != null) {
			pages[currentPage].pageView.performLongClick();
		}
	}

	public void setCanTouch(boolean canTouch) {
		this.canTouch = canTouch;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		width = w;
		for (int i = 0; i < 3; i++) {
			pages[i].setScrollOffset(0, 0, currentPage);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (adapter != null) {
			pages[currentPage].loadPage(currentPosition);
			pages[nextPage(currentPage)].loadPage(currentPosition + 1);
			pages[previousPage(currentPage)].loadPage(currentPosition - 1);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!canTouch) {
			return true;
		}
		gestureDetector.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (isScrolling) {
				// A drag of more than half a page settles on the neighbour, otherwise it snaps back.
				int offset = pages[currentPage].getScroll();
				isTouching = false;
				isScrolling = false;
				if (offset > width / 2) {
					showNext();
				} else if (offset < -width / 2) {
					showPrevious();
				} else {
					moveToCurrentPage();
				}
			}
			isTouching = false;
		}
		return true;
	}
}
