/*
 * Handles building-picker replies on the main thread and first closes any loading dialog. With
 * code 1 it either fills the list with the returned level or, when that level is empty, ends the
 * selection. Other codes only undo the depth step when arg1 is 1.
 */
package com.ralvefen.uhuo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ralvefen.uhuo.bean.onlinestoreBean.Bulid;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
class BulidResultHandler extends Handler {
	final Assistant_Register_myBulid owner;
	BulidResultHandler(Assistant_Register_myBulid owner) {
		this.owner=owner;
	}
	@Override
	public void handleMessage(Message msg) {
		if(owner.loadingDialog!=null&&owner.loadingDialog.isShowing()) {
			owner.loadingDialog.dismiss();
		    owner.loadingDialog=null;
		}
		switch(msg.what) {
			case 1:
				String str="";
				String str1="";
				// A null obj skips both branches below, so the screen stays as it was.
				owner.communities=(ArrayList<Bulid>)msg.obj;
				if(owner.communities!=null&&owner.communities.size()>0) {
					owner.buildingAdapter.setBuilds(owner.communities);
					owner.buildingAdapter.notifyDataSetChanged();
				}
				// An empty list means the last pick has no further level beneath it.
				if(owner.communities!=null&&owner.communities.size()==0){
					Intent intent=new Intent();
		            str1="";
		            str="";
		            for(int i=0;i<owner.buildings.size();i++){
		            	str1+=owner.buildings.get(i).getBulidid();
		            	str+=owner.buildings.get(i).getBulidname();
		            }
		            Bulid bulid=new Bulid();
		            // owner.buildings must be non-empty here because its last element is read.
		            bulid.setBulidid(owner.buildings.get(owner.buildings.size()-1).getBulidid());
		            bulid.setBulidname(str);
		            // With fewer than three picks, the last pick is dropped and a toast names the
		            // joined picks; for example, two picks shrink to one and the screen stays
		            // open. With three or more, the screen returns RESULT_OK with the last id and
		            // the joined names.
		            if(owner.buildings.size()<3){
		            	owner.buildings.remove(owner.buildings.size()-1);
		            	Toast.makeText(owner.getApplicationContext(), "'"+str+"' 没有所属物业房源,请重新选择 !", Toast.LENGTH_SHORT).show();  	   
		            
		            }else{
		            	intent.putExtra("bulid", bulid);
		            	owner.setResult(-1, intent);
		            	owner.finish();	
		            }	            
			   } 
				break;
			default:
				// arg1 1 on failure reverses the pendingCode++ done before the request.
				if(msg.arg1==1) {
					owner.pendingCode-- ;
				}
				break;
		}
	}
}
