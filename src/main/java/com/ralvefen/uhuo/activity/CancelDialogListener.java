/*
 * Dialog button that only cancels the dialog; cancel also fires any cancel listener set on it,
 * unlike dismiss.
 */
package com.ralvefen.uhuo.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class CancelDialogListener implements OnClickListener {
	final Assistant_UhuoMainActivity activity;
	CancelDialogListener(Assistant_UhuoMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
