/*
 * Exit handler given to setExitListener for the AroundMessageAdapter call dialog. It closes the
 * dialog without placing a call.
 */
package com.ralvefen.uhuo.messagepublish.adapter;

import android.content.DialogInterface;

class AroundDismissListener implements DialogInterface.OnClickListener {
    final CallIconClickListener callListener;

    AroundDismissListener(CallIconClickListener callIconClickListener) {
        this.callListener = callIconClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
