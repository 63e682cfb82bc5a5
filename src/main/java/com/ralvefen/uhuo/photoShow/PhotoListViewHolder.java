/*
 * Caches the seven child views of one list row so getView looks them up once per inflated row; it
 * is kept as that row view's tag.
 */
package com.ralvefen.uhuo.photoShow;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 适配器的视图持有器。
 */
class PhotoListViewHolder {

	final PhotoListAdapter adapter;
	ImageView headImage;
	ImageView contentImage;
	TextView nameText;
	TextView contentText;
	TextView timeText;
	TextView stateText;
	TextView deleteText;
	PhotoListViewHolder(PhotoListAdapter adapter) {
		this.adapter = adapter;
	}
}
