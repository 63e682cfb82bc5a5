/*
 * Dial-button handler of the call dialog for PublishMessageAdapter rows. It makes the given Intent
 * a CALL with a tel: URI built from the phone captured when the row was bound, starts it from the
 * adapter's context, and dismisses the dialog.
 */
package com.ralvefen.uhuo.messagepublish.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallConfirmListener implements DialogInterface.OnClickListener {
    final PhoneIconClickListener phoneListener;
    private final Intent callIntent;

    private final String phone;

    CallConfirmListener(PhoneIconClickListener phoneListener, Intent intent, String phone) {
        this.phoneListener = phoneListener;
        this.callIntent = intent;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.callIntent.setAction("android.intent.action.CALL");
        // The phone is used as captured, e.g. "5550100" gives tel:5550100.
        this.callIntent.setData(Uri.parse(new StringBuilder("tel:").append(this.phone).toString()));
        this.phoneListener.adapter.context.startActivity(this.callIntent);
        dialogInterface.dismiss();
    }
}
