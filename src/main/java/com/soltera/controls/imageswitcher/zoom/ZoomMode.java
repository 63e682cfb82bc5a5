package com.soltera.controls.imageswitcher.zoom;

/**
 * What a drag on the zoom view does: change the scale or move the picture.
 */
public enum ZoomMode {
	ZOOM, PAN
}
