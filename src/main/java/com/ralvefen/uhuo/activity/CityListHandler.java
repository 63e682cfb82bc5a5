/*
 * Receives the city list on the main thread. It closes the loading dialog on every message and
 * loads a non-empty list into the adapter.
 */
package com.ralvefen.uhuo.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.ralvefen.uhuo.bean.onlinestoreBean.City;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
class CityListHandler extends Handler {
	final Assistant_Register_checkCity owner;
	CityListHandler(Assistant_Register_checkCity owner) {
		this.owner=owner;
	}
	@Override
	public void handleMessage(Message msg) {
		if(owner.loadingDialog!=null) {
			owner.loadingDialog.dismiss();
			owner.loadingDialog=null;
		}
		switch(msg.what) {
			case 1:
				owner.cities=(ArrayList<City>)msg.obj;
				// owner.cities is overwritten even with null or an empty list, while the adapter
				// keeps its old cities. Other message codes only dismiss the dialog.
				if(owner.cities!=null&&owner.cities.size()>0) {
					owner.cityAdapter.setCities(owner.cities);
					owner.cityAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
		}
	}
}
