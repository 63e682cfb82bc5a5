/*
 * Exit handler passed to setExitListener for the PublishMessageAdapter dial dialog. It only
 * dismisses the dialog.
 */
package com.ralvefen.uhuo.messagepublish.adapter;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final PhoneIconClickListener phoneListener;

    DismissDialogListener(PhoneIconClickListener phoneListener) {
        this.phoneListener = phoneListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
