/*
 * Main-thread handler for the info detail screen. On any message it closes the loading dialog. For
 * what == 1 it stores the received PublishMessage on the activity and fills the content text,
 * address text and picture view from it.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.os.Handler;
import android.os.Message;

import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.util.ImageLoaderHelper;

/**
 * handler主线程
 */
class AroundbusinessInfoMessageHandler extends Handler {
    final PM_AroundbusinessInfo activity;

    AroundbusinessInfoMessageHandler(PM_AroundbusinessInfo act) {
        this.activity = act;
    }

    private void showPublishMessage(PublishMessage message) {
        activity.messageText.setText(message.getP_content());
        activity.addressText.setText(message.getAddress());
        ImageLoaderHelper.getImageLoader().displayImage(message.getP_pic(), activity.pictureView,
                ImageLoaderHelper.getUserHeadOptions());
    }

    @Override
    public void handleMessage(Message msg) {
        // The dialog is dismissed before what is checked, so even an unhandled message code ends
        // the loading state; the null check covers a dialog that was never created.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }

        switch (msg.what) {
            case 1: {
                // The result is stored even when it is null, which replaces any earlier message,
                // but the views are updated only for a non-null one.
                activity.infoMessage = (PublishMessage) msg.obj;
                if (activity.infoMessage != null) {
                    showPublishMessage(activity.infoMessage);
                }
            }
            break;
        }
    }
}
