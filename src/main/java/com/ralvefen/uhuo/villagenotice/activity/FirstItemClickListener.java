/*
 * Opens the notice detail screen for the tapped row of the first screen's list, passing msgType 0
 * and that row's item.
 */
package com.ralvefen.uhuo.villagenotice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class FirstItemClickListener implements AdapterView.OnItemClickListener{
    final VN_villageNotice_First firstActivity;

    FirstItemClickListener(VN_villageNotice_First activity) {
        this.firstActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(firstActivity, VN_VillageNotice_Info.class);
        intent.putExtra("msgType", 0);
        // position indexes the adapter's item list directly, and the item must be Serializable for
        // putExtra or the cast throws.
        intent.putExtra("MsgInfo", (Serializable) firstActivity.messageAdapter.getItems().get(position));
        firstActivity.startActivity(intent);
    }
}
