/*
 * Handles the confirm button of the close dialog: it queues a CloseIssueTask on the background
 * executor, then dismisses actionDialog at once, without waiting for the reply.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.content.DialogInterface;

import com.common.thread.pool.BackgroundExecutor;

class ConfirmCloseListener implements DialogInterface.OnClickListener {
    ConfirmCloseListener(BS_bartershare_info activity) {
        this.activity = activity;
    }
    final BS_bartershare_info activity;
    @Override
    public void onClick(DialogInterface dialog, int which) {
        BackgroundExecutor.getInstance().execute(new CloseIssueTask(this));
        this.activity.actionDialog.dismiss();
    }
}
