/*
 * Decides what a tap on a notice row does, based on the activity's mode and the action button's
 * label.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.myMessage.MsgInfo;

import java.io.Serializable;

class NoticeItemClickListener implements AdapterView.OnItemClickListener{
    final VN_VillageNotice_main noticeActivity;
    NoticeItemClickListener(VN_VillageNotice_main activity){
        this.noticeActivity=activity;
    }
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(noticeActivity, VN_VillageNotice_Info.class);
        switch (noticeActivity.mode) {
            case 0:
                // In mode 0, a button reading "删除" makes the tap open the detail screen with the
                // msgAdapter item, and any other label makes it toggle the row's selection
                // instead.
                if (((Button) noticeActivity.findViewById(R.id.button)).getText().equals("删除")) {
                    intent.putExtra("msgType", noticeActivity.mode);
                    intent.putExtra("MsgInfo", (Serializable) noticeActivity.msgAdapter.getItems().get(position));
                } else {
                    // The second argument is true when isChick is still "0", meaning the row is
                    // being selected, and isChick is then flipped between "0" and "1" to match.
                    noticeActivity.updateSelection(((MsgInfo) noticeActivity.messages.get(position)).getInfo_id(), ((MsgInfo) noticeActivity.messages.get(position)).getIsChick().equals("0"), true);
                    if (((MsgInfo) noticeActivity.messages.get(position)).getIsChick().equals("0")) {
                        ((MsgInfo) noticeActivity.messages.get(position)).setIsChick("1");
                    } else {
                        ((MsgInfo) noticeActivity.messages.get(position)).setIsChick("0");
                    }
                    noticeActivity.msgAdapter.setItems(noticeActivity.messages);
                    noticeActivity.msgAdapter.notifyDataSetChanged();
                    // Returning here skips startActivity, so a selection tap never opens a page.
                    return ;
                }

                break;

            case 1:
                intent.putExtra("msgType", noticeActivity.mode);
                // Mode 1 reads from allAdapter, so position must index that adapter's list.
                intent.putExtra("MsgInfo", (Serializable) noticeActivity.allAdapter.getItems().get(position));
                break;
        }

        // For any mode other than 0 or 1, the intent is started with no extras.
        noticeActivity.startActivity(intent);
    }
}
