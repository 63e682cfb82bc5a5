/*
 * Opens the community picker for the tapped area, passing the area, the current city and the
 * address type, and waits for its result.
 */
package com.ralvefen.uhuo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ZoneItemClickListener implements AdapterView.OnItemClickListener {
	final Assistant_Register_includeZone owner;
	ZoneItemClickListener(Assistant_Register_includeZone owner) {
		this.owner=owner;
	}
	 @Override
     public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent=new Intent(owner,Assistant_Register_myZone.class);
       	intent.putExtra("area", (Serializable)owner.zoneAdapter.getAreas().get((int)position));   
       	intent.putExtra("city", owner.city);  
      	intent.putExtra("address",owner.addressType); 
      	// Request code 5 lets the owner tell the community picker's reply apart. That reply
      	// carries the "area" and "Community" extras.
      	owner.startActivityForResult(intent,5);      	 	
     }
}
