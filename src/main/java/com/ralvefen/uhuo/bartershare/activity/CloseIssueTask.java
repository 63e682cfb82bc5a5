/*
 * Sends a thing_close_issue request for the activity's thingId through BaseDataHandle, which
 * replies to the activity's mainHandler; it is run on the background executor.
 */
package com.ralvefen.uhuo.bartershare.activity;

import com.ralvefen.uhuo.mina.conn.BaseDataHandle;
import com.ralvefen.uhuo.util.AppConfig;

import java.util.HashMap;
import java.util.Map;

class CloseIssueTask implements Runnable {
    CloseIssueTask(ConfirmCloseListener listener) {
        this.listener = listener;
    }
    final ConfirmCloseListener listener;
    @Override
    public void run() {
        Map data = new HashMap();
        data.put("issue_thing_id", this.listener.activity.thingId);

        new BaseDataHandle(this.listener.activity.mainHandler, "thing_close_issue", data, AppConfig.serverPorts[3], 3, 3).build();
    }
}
