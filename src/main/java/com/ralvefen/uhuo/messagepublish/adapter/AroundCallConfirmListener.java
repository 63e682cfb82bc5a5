/*
 * Dial-button handler of the call dialog for AroundMessageAdapter rows. It turns the supplied
 * Intent into a CALL intent for the phone of the message at the stored position, starts it from
 * the adapter's context, and dismisses the dialog.
 */
package com.ralvefen.uhuo.messagepublish.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;

class AroundCallConfirmListener implements DialogInterface.OnClickListener {
    final CallIconClickListener callListener;
    private final Intent callIntent;

    private final Integer position;

    AroundCallConfirmListener(CallIconClickListener callIconClickListener, Intent intent, Integer position) {
        this.callListener = callIconClickListener;
        this.callIntent = intent;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.callIntent.setAction("android.intent.action.CALL");
        // The phone is read from the adapter's list when the button is pressed, so the stored
        // position must still index the intended message then. For example, phone 5550100 gives
        // tel:5550100.
        this.callIntent.setData(Uri.parse(new StringBuilder("tel:").append(((PublishMessage) this.callListener.adapter.messages.get(this.position.intValue())).getPhone()).toString()));
        this.callListener.adapter.context.startActivity(this.callIntent);
        dialogInterface.dismiss();
    }
}
