/*
 * Dialog button listener that dismisses its dialog, whichever button was pressed.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.DialogInterface;

class ServiceInfoDismissListener implements DialogInterface.OnClickListener {
	private final ConvenientServiceInfo activity;
	
	ServiceInfoDismissListener(ConvenientServiceInfo activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
