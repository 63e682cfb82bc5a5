/*
 * Cancel-button handler for the PublishMessageAdapter dial dialog. It dismisses the dialog and
 * places no call.
 */
package com.ralvefen.uhuo.messagepublish.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final PhoneIconClickListener phoneListener;

    CancelDialogListener(PhoneIconClickListener phoneListener) {
        this.phoneListener = phoneListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
