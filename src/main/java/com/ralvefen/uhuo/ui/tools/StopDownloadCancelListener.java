/*
 * A cancel listener, fired for example by the back key, that closes the dialog and sets
 * owner.cancelled so the download loop stops.
 */
package com.ralvefen.uhuo.ui.tools;

import android.content.DialogInterface;

class StopDownloadCancelListener implements DialogInterface.OnCancelListener {
	final UpdateChecker owner;

	StopDownloadCancelListener(UpdateChecker owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
		owner.cancelled = true;
	}

}
