package com.soltera.controls.imageswitcher.zoom;

/**
 * Holds the current mode of the zoom view's drag: zoom or pan.
 */
public class ZoomModeController {

	private ZoomMode mode = ZoomMode.ZOOM;

	public void setMode(ZoomMode mode) {
		this.mode = mode;
	}
}
