/*
 * Worker task that sends the selected info ids with the "del_info" request, passing the main
 * screen's listHandler.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.os.Looper;

import com.ralvefen.uhuo.mina.conn.NotificationConnection;

class NoticeDeleteRunnable implements Runnable {
    final VN_VillageNotice_main noticeActivity;
    NoticeDeleteRunnable(VN_VillageNotice_main activity){
        this.noticeActivity=activity;
    }
    @Override
    public void run() {
        // prepare gives this thread a message queue, and loop then blocks running it, so the
        // thread stays alive after delInfo returns.
        Looper.prepare();
        NotificationConnection nc = new NotificationConnection();
        nc.delInfo(noticeActivity.listHandler, noticeActivity.selected, "del_info", "info_id", "todel_info");
        Looper.loop();
    }
}
