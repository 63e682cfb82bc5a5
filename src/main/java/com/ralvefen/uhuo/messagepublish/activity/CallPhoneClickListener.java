/*
 * Dialog button listener that reuses the given intent as a call action. It aims the intent at the
 * activity's publish-message phone number, starts it from that activity, then closes the dialog.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallPhoneClickListener implements DialogInterface.OnClickListener {
    final PM_AroundbusinessInfo activity;
    private final Intent callIntent;

    CallPhoneClickListener(PM_AroundbusinessInfo apm_AroundbusinessInfo, Intent intent) {
        activity = apm_AroundbusinessInfo;
        callIntent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callIntent.setAction(Intent.ACTION_CALL);
        // The phone value is appended directly after the tel: scheme with no formatting.
        callIntent.setData(Uri.parse("tel:" + activity.publishMessage.getPhone()));
        activity.startActivity(callIntent);
        dialog.dismiss();
    }
}
