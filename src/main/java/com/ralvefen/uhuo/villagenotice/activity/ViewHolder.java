/*
 * Caches a row's checkbox and three text views so MsgAdapter can rebind recycled rows without
 * repeated view lookups.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.widget.CheckBox;
import android.widget.TextView;

class ViewHolder {
	final MsgAdapter object;

	ViewHolder(MsgAdapter object) {
		this.object = object;
	}

	CheckBox checkBox;
	TextView timeView;
	TextView contentView;
	TextView titleView;
}
