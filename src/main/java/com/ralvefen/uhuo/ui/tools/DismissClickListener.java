/*
 * A dialog button handler that just dismisses the dialog and leaves the owner's download state
 * untouched.
 */
package com.ralvefen.uhuo.ui.tools;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final UpdateChecker owner;

	DismissClickListener(UpdateChecker owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
