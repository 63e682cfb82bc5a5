package com.ralvefen.uhuo.ui.tools;

import android.widget.TextView;

/**
 * Holds the name view of one list row, so a recycled row needs no second lookup.
 */
public class ViewHolder {
	private TextView nameView;

	public TextView getNameView() {
		return nameView;
	}

	public void setNameView(TextView nameView) {
		this.nameView = nameView;
	}
}
