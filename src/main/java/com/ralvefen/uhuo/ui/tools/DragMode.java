package com.ralvefen.uhuo.ui.tools;

/**
 * What a touch on DragImageView is doing: nothing, moving the image, or pinch-zooming it.
 */
enum DragMode {
	NONE, DRAG, ZOOM
}
