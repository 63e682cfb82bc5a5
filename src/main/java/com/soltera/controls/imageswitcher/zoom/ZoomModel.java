package com.soltera.controls.imageswitcher.zoom;

import java.util.Observable;

/**
 * The zoom state: the focus point (0..1 of the picture's width and height) and the scale.
 * Observers are told of a change on notifyObservers().
 */
public class ZoomModel extends Observable {

	private float focusX = 0.5f;
	private float focusY = 0.5f;
	private float scale = 1f;

	public void setFocusX(float focusX) {
		if (this.focusX != focusX) {
			this.focusX = focusX;
			setChanged();
		}
	}

	public void setFocusY(float focusY) {
		if (this.focusY != focusY) {
			this.focusY = focusY;
			setChanged();
		}
	}

	public void setScale(float scale) {
		if (this.scale != scale) {
			this.scale = scale;
			setChanged();
		}
	}
}
