/*
 * Receives the area list on the main thread. It closes the loading dialog on every message; a
 * non-empty list replaces the adapter's areas and refreshes the view.
 */
package com.ralvefen.uhuo.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.ralvefen.uhuo.bean.onlinestoreBean.Area;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
class ZoneListHandler extends Handler {
	final Assistant_Register_includeZone owner;
	ZoneListHandler(Assistant_Register_includeZone owner) {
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
				// owner.zones takes obj even when it is null or empty, while the adapter keeps its
				// previous areas in that case.
				owner.zones=(ArrayList<Area>)msg.obj;
				if(owner.zones!=null&&owner.zones.size()>0) {
					owner.zoneAdapter.setAreas(owner.zones);
					owner.zoneAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
		}
	}
}
