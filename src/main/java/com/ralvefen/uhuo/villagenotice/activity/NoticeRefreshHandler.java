/*
 * On any message, whatever its what value, clears the selection, sets the delete button's label to
 * "删除选中" and rebinds messages to msgAdapter so the list redraws.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.os.Handler;
import android.os.Message;

class NoticeRefreshHandler extends Handler{
    final VN_VillageNotice_main noticeActivity;
    NoticeRefreshHandler(VN_VillageNotice_main activity){
       this.noticeActivity=activity;
    }
    @Override
    public void handleMessage(Message msg) {
        noticeActivity.updateSelection("", false, false);
        noticeActivity.deleteButton.setText("删除选中");
        noticeActivity.msgAdapter.setItems(noticeActivity.messages);
        noticeActivity.msgAdapter.notifyDataSetChanged();
    }
}
