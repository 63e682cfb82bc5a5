/*
 * Dialog button handler whose only effect is dismissing the clicked dialog, whichever button index
 * arrives.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class CallDialogExitListener implements OnClickListener {
	final BS_bartershare_info activity;

	CallDialogExitListener(BS_bartershare_info activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
