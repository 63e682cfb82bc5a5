/*
 * Runnable for the banner slideshow. While the activity is resumed and scrollEnabled is true, it
 * posts the current slide index to slideHandler and advances. The touch listener clears
 * scrollEnabled during touches.
 */
package com.ralvefen.uhuo.messagepublish.activity;

class WeekendGoPollTask implements Runnable {
	private final PM_WeekendGo activity;
	
	WeekendGoPollTask(PM_WeekendGo activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		while (activity.resumed) {
			// pause slides when scrolling event is
			// processing...
			synchronized(this) {
				if (activity.scrollEnabled) {
					activity.slideHandler
							.sendEmptyMessage(activity.currentSlide
									.get());
					activity.advanceSlide();
				}
			}
		}
	}
}
