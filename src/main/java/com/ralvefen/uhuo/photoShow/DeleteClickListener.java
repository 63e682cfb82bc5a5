/*
 * Handles a click on a row's delete text by asking the adapter to delete the record at the
 * position captured when the row was bound.
 */
package com.ralvefen.uhuo.photoShow;

import android.view.View;

/**
 * 适配器的Item删除响应器。
 */
class DeleteClickListener implements View.OnClickListener {

	final PhotoListAdapter adapter;
	/**
	 * Fixed at construction, so getView makes a new listener on every bind to keep this in step
	 * with recycled rows.
	 */
	private final int position;
	
	DeleteClickListener(PhotoListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(final View v) {
		//异步删除数据。
		adapter.deletePhoto(position);
	}
}
