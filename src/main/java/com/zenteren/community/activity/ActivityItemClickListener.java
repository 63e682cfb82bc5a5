/*
 * Opens CA_communityInfo for the tapped activity, passing the adapter's element at that position
 * as the Serializable extra communityactive.
 */
package com.zenteren.community.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ActivityItemClickListener implements AdapterView.OnItemClickListener {

    final CA_communityMain communityMain;

    ActivityItemClickListener(CA_communityMain communityMain) {
        this.communityMain = communityMain;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(communityMain, CA_communityInfo.class);
        // position indexes the adapter list directly; the cast throws at runtime if the element is
        // not Serializable.
        intent.putExtra("communityactive", (Serializable) (communityMain.adapter.getActivities().get(position)));
        communityMain.startActivity(intent);
    }

}
