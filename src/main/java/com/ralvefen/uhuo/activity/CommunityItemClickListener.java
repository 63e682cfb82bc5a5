/*
 * Returns two extras with RESULT_OK and then closes: the area this screen was opened with, and the
 * tapped community.
 */
package com.ralvefen.uhuo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class CommunityItemClickListener implements AdapterView.OnItemClickListener {
	final Assistant_Register_myZone owner;
	CommunityItemClickListener(Assistant_Register_myZone owner) {
		this.owner=owner;
	}
	 @Override
     public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent=new Intent();
		intent.putExtra("area", owner.area);
		// The key "Community" is capitalised, and the reader must use the same case;
		// CommunityResultHandler uses it too.
		intent.putExtra("Community",(Serializable)owner.zoneAdapter.getCommunities().get((int)position));   
       	owner.setResult(-1, intent);
    	owner.finish();  	 	
     }
}
