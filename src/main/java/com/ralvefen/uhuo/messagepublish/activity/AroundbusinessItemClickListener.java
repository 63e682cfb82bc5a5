/*
 * Opens a detail screen when a list row is tapped, passing the tapped PublishMessage as the
 * serializable extra "publishmessage". Category 7 opens PM_SchoolInfo, category 4 opens
 * PM_AroundOther, and other categories do nothing.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;

import java.io.Serializable;

class AroundbusinessItemClickListener implements AdapterView.OnItemClickListener {
    final PM_Aroundbusiness activity;

    AroundbusinessItemClickListener(PM_Aroundbusiness act) {
        this.activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //跳转到二级页面
        if (activity.category == 7) {

            Intent intent = new Intent(activity, PM_SchoolInfo.class);
            intent.putExtra("publishmessage",
                    (Serializable) activity.listAdapter.getMessages().get(position));
            activity.startActivity(intent);
        } else if (activity.category == 4) {
            // Rows whose getIs_neworhot value is "4" are not opened; every other row in category 4
            // goes to PM_AroundOther.
            if (!((PublishMessage) activity.listAdapter.getMessages().get(position)).getIs_neworhot().equals("4")) {
                Intent intent = new Intent(activity, PM_AroundOther.class);
                intent.putExtra("publishmessage",
                        (Serializable) activity.listAdapter.getMessages().get(position));
                activity.startActivity(intent);
            }
        }
    }
}
