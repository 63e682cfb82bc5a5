/*
 * Reloads the list when the type spinner selection changes. The "全部" entry restarts the unfiltered
 * list, and any other entry first sets its type id as the keyword. Every path that reloads also
 * empties the shown items.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ralvefen.uhuo.bean.messagepullbean.TypeInfo;

class AroundbusinessTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final PM_Aroundbusiness activity;

    AroundbusinessTypeSelectedListener(PM_Aroundbusiness act) {
        this.activity = act;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (((TypeInfo) activity.spinnerAdapter.getItems().get(position)).getType_name().equals("全部")) {
            // needReload swallows a single "全部" selection and returns before the items are
            // cleared; it then resets, so the next such selection reloads.
            if (activity.needReload) {
                activity.needReload = false;
                return;
            } else {
                activity.getPageBean().clearPage(1);
                activity.getPageBean().doUpdate();
            }
        } else {
            // The keyword set here is sent as sub_typeid by the list and page loaders.
            activity.keyword = ((TypeInfo) activity.spinnerAdapter.getItems().get(position)).getType_id();
            activity.getPageBean().clearPage(3);
            activity.getPageBean().doUpdate();
        }
        // The shown rows are emptied so that the messages appended by the next reply start a fresh
        // list.
        activity.items.clear();
        activity.listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
