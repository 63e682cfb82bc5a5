package com.soltera.controls.imageswitcher;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates the three page slots from their current scroll to the scroll of currentPage.
 */
class GalleryAnimation extends Animation {

	private boolean animating 			= false;
	private int currentPage 			= 0;
	private int startScroll				= 0;
	private int endScroll				= 0;
	private int distance				= 0;
	final FlingGallery gallery;

	public GalleryAnimation(FlingGallery flingGallery) {
		super();
		this.gallery = flingGallery;
	}

	/**
	 * This method animates a transition
	 * to a specified page from the current page
	 */
	public void animateToPage(int newPage){
		// are we animating to a new page?
		if(currentPage != newPage){
			// are we currently animating in the opposite direction?
			if(animating){
				// When redirected mid-animation, the pages snap to the old target first, so the
				// new start scroll is measured from a settled position.
				boolean isMovingRight = (newPage == gallery.previousPage(currentPage));
				boolean wasMovingRight = distance < 0;
				if(isMovingRight == wasMovingRight){
					// if we were moving in the opposite direction
					// first snap the scroll to what we
					// had been animating to
					gallery.pages[0].setScrollOffset(endScroll,0,currentPage);
					gallery.pages[1].setScrollOffset(endScroll,0,currentPage);
					gallery.pages[2].setScrollOffset(endScroll,0,currentPage);
				}
			}
			currentPage = newPage;
		}

		// The start is read from the target page's slot, and the end is where that page sits when
		// centred.
		startScroll = gallery.pages[currentPage].getScroll();
		endScroll = gallery.getScrollForPage(currentPage, currentPage);
		distance = endScroll - startScroll;
		setDuration(gallery.duration);
		setInterpolator(gallery.interpolator);
		animating = true;
	}


	/**
	 * Scroll the pages in an animated fashion
	 * from the start scroll value to the end value.
	 */
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// Clamped so an interpolator that overshoots never scrolls past endScroll.
		interpolatedTime = (interpolatedTime > 1.0f) ? 1.0f : interpolatedTime;
		int newScroll = startScroll + (int)(distance * interpolatedTime);		
		// scroll all but the next page in the scroll direction
		for(int i=0; i<3; i++){
			if(
					(distance > 0 && i != gallery.nextPage(currentPage)) ||
					(distance < 0 && i != gallery.previousPage(currentPage))
			){
				gallery.pages[i].setScrollOffset(newScroll,0,currentPage);
			}
		}
	}

	@Override
	public boolean getTransformation(long currentTime, Transformation outTransformation) {
		// if there is no animation in progress then
		// set the final scroll location for the pages
		if(!super.getTransformation(currentTime, outTransformation)){
			// Once the animation ends, all three slots are placed exactly at endScroll, removing
			// rounding from the int cast.
			gallery.pages[0].setScrollOffset(endScroll,0,currentPage);
			gallery.pages[1].setScrollOffset(endScroll,0,currentPage);
			gallery.pages[2].setScrollOffset(endScroll,0,currentPage);
			animating = false;
			return false;
		}

		// Returns false while the user is touching or dragging, so the gesture drives the scroll
		// instead of the animation.
		return !gallery.isTouching && !gallery.isScrolling;
	}
}
