package com.ralvefen.uhuo.ui.tools;

import android.os.AsyncTask;

/**
 * Turns DragImageView the rest of the way to the nearest multiple of 90 degrees after a two-finger
 * rotation, in small steps.
 */
class RotateBackTask extends AsyncTask<Void, Float, Void> {
	private static final int STEPS = 10;

	private final DragImageView view;

	RotateBackTask(DragImageView view) {
		this.view = view;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// rotateForward turns on to the next multiple of 90; otherwise back to the previous one.
		float step = (view.rotateForward ? view.rotationDelta : -view.rotationDelta) / STEPS;
		for (int i = 0; i < STEPS; i++) {
			publishProgress(step);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				break;
			}
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Float... values) {
		view.setRotation(view.getRotation() + values[0]);
	}

	@Override
	protected void onPostExecute(Void result) {
		view.rotationDelta = 0;
	}
}
