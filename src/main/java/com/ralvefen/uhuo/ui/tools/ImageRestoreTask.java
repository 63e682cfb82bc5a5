/*
 * Animates a view in ten steps from its start frame to full screen width and aspect-scaled height,
 * centred vertically on the start frame; the background thread only paces the steps, which lay out
 * the view on the UI thread.
 */
package com.ralvefen.uhuo.ui.tools;

import android.os.AsyncTask;

/**
 * Moves DragImageView step by step from the frame it was released in to the screen width, keeping
 * its aspect ratio and its vertical centre.
 */
class ImageRestoreTask extends AsyncTask<Void, Integer, Void> {
	private static final int STEPS = 10;

	private final DragImageView view;
	private final int targetLeft, targetRight;
	private final int targetHeight;
	private int startLeft, startTop, startRight, startBottom;

	ImageRestoreTask(DragImageView view, int screenWidth, int width, int height) {
		this.view = view;
		targetLeft = 0;
		targetRight = screenWidth;
		// For example, 540x300 on a 1080 screen gives 600; a width of 0 keeps the height.
		targetHeight = width > 0 ? height * screenWidth / width : height;
	}

	void setStartFrame(int left, int top, int right, int bottom) {
		startLeft = left;
		startTop = top;
		startRight = right;
		startBottom = bottom;
	}

	@Override
	protected Void doInBackground(Void... params) {
		for (int i = 1; i <= STEPS; i++) {
			publishProgress(i);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				break;
			}
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		int step = values[0];
		int centerY = (startTop + startBottom) / 2;
		int targetTop = centerY - targetHeight / 2;
		int targetBottom = targetTop + targetHeight;
		// Multiplying before dividing keeps precision: start left 100 at step 5 gives 50, and step
		// 10 lands exactly on the target.
		view.layout(startLeft + (targetLeft - startLeft) * step / STEPS,
				startTop + (targetTop - startTop) * step / STEPS,
				startRight + (targetRight - startRight) * step / STEPS,
				startBottom + (targetBottom - startBottom) * step / STEPS);
	}
}
