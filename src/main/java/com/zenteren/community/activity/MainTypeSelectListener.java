/*
 * Reloads the community list when the type spinner changes. The list items are cleared and the
 * adapter is notified before the page bean fetches again, so old rows are gone first.
 */
package com.zenteren.community.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;

class MainTypeSelectListener implements AdapterView.OnItemSelectedListener {

    final CA_communityMain communityMain;

    MainTypeSelectListener(CA_communityMain communityMain) {
        this.communityMain = communityMain;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (((TypeInfo) communityMain.spinnerAdapter.getItems().get(position)).getType_name().equals("全部")) {
            // When refreshNeeded is set, one reload for the 全部 item is skipped and the flag is
            // cleared.
            if (communityMain.refreshNeeded) {
                communityMain.refreshNeeded = false;
            } else {
                communityMain.getPageBean().clearPage(1);
                communityMain.pageItems.clear();
                communityMain.adapter.notifyDataSetChanged();
                communityMain.getPageBean().doUpdate();
            }
        } else {
            // type_id must parse as an int, or NumberFormatException is thrown here.
            communityMain.subTypeId = Integer.parseInt(((TypeInfo) communityMain.spinnerAdapter.getItems().get(position)).getType_id());
            // Other types clear the page bean with 3 instead of 1, after subTypeId is set.
            communityMain.getPageBean().clearPage(3);
            communityMain.pageItems.clear();
            communityMain.adapter.notifyDataSetChanged();
            communityMain.getPageBean().doUpdate();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
