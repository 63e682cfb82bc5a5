package com.ralvefen.uhuo.bartershare.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The face button of the comment box: shows or hides the emoji grid.
 */
class InfoButtonListener implements OnClickListener {
	final BS_bartershare_info activity;

	InfoButtonListener(BS_bartershare_info activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleFacePanel();
	}
}
