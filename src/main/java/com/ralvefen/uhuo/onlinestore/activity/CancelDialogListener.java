/*
 * A dialog button handler that only dismisses the dialog; the click does not use the goods
 * activity it holds.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final AS_OnlineStore_goods goodsActivity;

	CancelDialogListener(AS_OnlineStore_goods goodsActivity) {
		this.goodsActivity = goodsActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
	}

}
