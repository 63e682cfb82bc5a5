/*
 * Handles the community list reply after closing any loading dialog. A non-empty list fills the
 * adapter. A null or empty list immediately ends the screen, returning the area with a blank
 * Community.
 */
package com.ralvefen.uhuo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ralvefen.uhuo.bean.onlinestoreBean.Community;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
class CommunityResultHandler extends Handler {
	final Assistant_Register_myZone owner;
	CommunityResultHandler(Assistant_Register_myZone owner) {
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
				owner.zoneList2=(ArrayList<Community>)msg.obj;
				if(owner.zoneList2!=null&&owner.zoneList2.size()>0) {
					owner.zoneAdapter.setCommunities(owner.zoneList2);
					owner.zoneAdapter.notifyDataSetChanged();
				}
				// An area with no communities still completes the selection. The caller receives
				// the area plus a new empty Community with RESULT_OK, instead of an empty list to
				// pick from.
				if(owner.zoneList2==null||owner.zoneList2.size()==0)
				{
					Intent intent=new Intent();
					intent.putExtra("area", owner.area);
					intent.putExtra("Community",new Community());
	            	owner.setResult(-1, intent);
	            	owner.finish();
				}
				break;
			default:
				break;
		}
	}
}
