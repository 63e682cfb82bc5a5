/*
 * Main-thread handler for the first notice screen: a message with what 1 carrying a non-null Msg
 * is passed to showNotices, and every other message is dropped.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.os.Handler;
import android.os.Message;

import com.ralvefen.uhuo.bean.myMessage.Msg;

class FirstHandler extends Handler {
    final VN_villageNotice_First firstActivity;

    FirstHandler(VN_villageNotice_First activity) {
        this.firstActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The cast throws ClassCastException if obj is anything other than a Msg.
                Msg messagesTemp = (Msg) msg.obj;
                if (messagesTemp != null) {
                    firstActivity.showNotices(messagesTemp);
                    return;
                }
                break;
        }
    }
}
