/*
 * Returns the tapped city as the "city" extra with RESULT_OK and closes the picker.
 */
package com.ralvefen.uhuo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	final Assistant_Register_checkCity owner;
	CityItemClickListener(Assistant_Register_checkCity owner) {
		this.owner=owner;
	}
	 @Override
     public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	Intent intent=new Intent();
     	// The Serializable cast selects that putExtra overload, so the list element must really
     	// implement Serializable at run time.
     	intent.putExtra("city", (Serializable)owner.cityAdapter.getCities().get((int)position));
     	owner.setResult(-1, intent);
      	owner.finish();  	 	
     }
}
