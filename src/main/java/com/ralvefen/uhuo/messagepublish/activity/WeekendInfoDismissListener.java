/*
 * Dialog button listener that dismisses its dialog, whichever button was pressed.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.DialogInterface;

class WeekendInfoDismissListener implements DialogInterface.OnClickListener {
	private final PM_WeekendInfo activity;
	
	WeekendInfoDismissListener(PM_WeekendInfo activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
