/*
 * When the user confirms the call dialog, this dials the phone number shown on the goods screen,
 * then closes the dialog.
 */
package com.ralvefen.uhuo.onlinestore.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallSellerDialogListener implements DialogInterface.OnClickListener {
	final AS_OnlineStore_goods goodsActivity;
	private final Intent intent;

	CallSellerDialogListener(AS_OnlineStore_goods goodsActivity, Intent intent) {
		this.goodsActivity = goodsActivity;
		this.intent = intent;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		// The intent passed in by the caller is changed in place. ACTION_CALL places the call
		// directly, which Android allows only with the CALL_PHONE permission.
		intent.setAction(Intent.ACTION_CALL);
		intent.setData(Uri.parse("tel:" + goodsActivity.phoneText.getText().toString()));
		goodsActivity.startActivity(intent);
		dialog.dismiss();
	}

}
