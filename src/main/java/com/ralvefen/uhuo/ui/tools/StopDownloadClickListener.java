/*
 * A button handler that dismisses the dialog and sets owner.cancelled, which ends the download
 * loop at its next check.
 */
package com.ralvefen.uhuo.ui.tools;

import android.content.DialogInterface;

class StopDownloadClickListener implements DialogInterface.OnClickListener {
	final UpdateChecker owner;

	StopDownloadClickListener(UpdateChecker owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.cancelled = true;
	}

}
