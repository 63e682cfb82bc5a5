package com.ralvefen.uhuo.messagepublish.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dial button of the weekend detail's phone dialog. ACTION_CALL places the call directly and needs
 * the CALL_PHONE permission. The number comes from activity.publishMessage.
 */
class CallConfirmListener implements DialogInterface.OnClickListener {
	private final PM_WeekendInfo activity;

	CallConfirmListener(PM_WeekendInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_CALL);
		intent.setData(Uri.parse("tel:" + activity.publishMessage.getPhone()));
		activity.startActivity(intent);
		dialog.dismiss();
	}
}
