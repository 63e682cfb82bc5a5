package com.zenteren.community.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;

class TypeSelectListener2 implements AdapterView.OnItemSelectedListener {

    final CA_communityMain communityMain;

    TypeSelectListener2(CA_communityMain communityMain) {
        this.communityMain = communityMain;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (((TypeInfo) communityMain.spinnerAdapter.getList().get(position)).getType_name().equals("全部")) {
            if (communityMain.refreshNeeded) {
                communityMain.refreshNeeded = false;
            } else {
                communityMain.getPager().clearPage(1);
                communityMain.pageItems.clear();
                communityMain.adapter.notifyDataSetChanged();
                communityMain.getPager().doUpdate();
            }
        } else {
            communityMain.subTypeId = ((TypeInfo) communityMain.spinnerAdapter.getList().get(position)).getType_id();
            communityMain.getPager().clearPage(3);
            communityMain.pageItems.clear();
            communityMain.adapter.notifyDataSetChanged();
            communityMain.getPager().doUpdate();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
