/*
 * Dialog button listener whose click only dismisses its dialog and leaves the activity it was
 * built with untouched.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.DialogInterface;

class CloseClickListener implements DialogInterface.OnClickListener {
    final PM_AroundbusinessInfo activity;

    CloseClickListener(PM_AroundbusinessInfo apm_AroundbusinessInfo) {
        activity = apm_AroundbusinessInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
