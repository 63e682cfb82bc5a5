/*
 * Dismisses the activity's actionDialog when its button is pressed, with no other effect; the
 * dialog instance is held by BS_bartershare_info.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    DismissDialogListener(BS_bartershare_info activity) {
        this.activity = activity;
    }
    final BS_bartershare_info activity;
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.actionDialog.dismiss();
    }
}
