/*
 * Cancel-button handler for the AroundMessageAdapter call dialog. It only dismisses the dialog,
 * and the listener reference it keeps is not used.
 */
package com.ralvefen.uhuo.messagepublish.adapter;

import android.content.DialogInterface;

class AroundCancelListener implements DialogInterface.OnClickListener {
    final CallIconClickListener callListener;

    AroundCancelListener(CallIconClickListener callIconClickListener) {
        this.callListener = callIconClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
