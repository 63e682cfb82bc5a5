/*
 * A dialog button handler for the goods screen that only dismisses the dialog; the click does not
 * use the stored activity.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.content.DialogInterface;

class GoodsDismissDialogListener implements DialogInterface.OnClickListener {
	final AS_OnlineStore_goods goodsActivity;

	GoodsDismissDialogListener(AS_OnlineStore_goods goodsActivity) {
		this.goodsActivity = goodsActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
	}

}
