/*
 * Handles the reply to a delete request. On what 1 with result "true" it removes each message
 * whose info_id matches a selected id, clears the selection and sends 17 to statusHandler. A false
 * result or what -1 shows a failure toast.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.bean.myMessage.MsgInfo;

import java.util.HashMap;

class NoticeDeleteHandler extends Handler{
    final VN_VillageNotice_main noticeActivity;
    NoticeDeleteHandler(VN_VillageNotice_main activity){
        this.noticeActivity=activity;
    }
    @Override
    public void handleMessage(Message msg) {
        if (msg != null){
            if (msg.what == 1) {
                HashMap resultMap = (HashMap) msg.obj;
                // resultMap must hold a "result" entry, or toString is called on null and throws.
                String result = resultMap.get("result").toString();
                if (result.equals("true")) {
                    for (int i = 0; i < noticeActivity.messages.size(); i++) {
                        for (int x = 0; x < noticeActivity.selected.size(); x++)
                            if (((MsgInfo) noticeActivity.messages.get(i)).getInfo_id().trim().equals(((String) noticeActivity.selected.get(x)).trim())) {
                                noticeActivity.messages.remove(i);
                                // Stepping i back rechecks the index that the removal shifted the
                                // next message into. With messages [A, B] and A selected, removing
                                // A at 0 moves B to 0, and B is checked next.
                                i--;
                                break;
                            }
                    }
                    noticeActivity.selected.clear();

                    noticeActivity.statusHandler.sendEmptyMessage(17);
                } else {
                    Toast.makeText(noticeActivity, "操作失败 !", Toast.LENGTH_LONG).show();
                }
            }

            if (msg.what == -1) {
                Toast.makeText(noticeActivity, "操作失败 !", Toast.LENGTH_LONG).show();
            }
        }
    }
}
