/*
 * Dialog button listener that dismisses its dialog, whichever button was pressed.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.DialogInterface;

class ServiceCancelDismissListener implements DialogInterface.OnClickListener {
	private final ConvenientServiceInfo activity;
	
	ServiceCancelDismissListener(ConvenientServiceInfo activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
	}
}
