/*
 * Handles a tap in the building list by storing the chosen entry at depth pendingCode in
 * owner.buildings. If the entry's is_end is not "2", the screen finishes with one combined Bulid.
 * Otherwise pendingCode advances, a loading dialog appears and NextBulidTask fetches the next
 * level, whose reply reaches owner.handler.
 */
package com.ralvefen.uhuo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.bean.onlinestoreBean.Bulid;
import com.ralvefen.uhuo.ui.tools.DialogFactory;

class BulidItemClickListener implements AdapterView.OnItemClickListener {
	final Assistant_Register_myBulid owner;
	BulidItemClickListener(Assistant_Register_myBulid owner) {
		this.owner=owner;
	}
	 @Override
     public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		 // Both branches store the pick the same way: they overwrite slot pendingCode if it exists
		 // and append otherwise, so choosing again at a level replaces that level instead of
		 // growing the list.
		 if(!owner.buildingAdapter.getBuilds().get(position).getIs_end().equals("2")){
			 if(owner.pendingCode<owner.buildings.size()){
				 owner.buildings.set(owner.pendingCode, owner.buildingAdapter.getBuilds().get(position)) ;
			 } else {
				 owner.buildings.add(owner.buildingAdapter.getBuilds().get(position));					 
			 }  
			 Intent intent = new Intent();
	            String str = "";
	            String str1="";
	            // Names are joined with no separator, so picks named "A" and "3" give "A3". The
	            // returned Bulid carries the last pick's id with that joined name, and the joined
	            // ids are only printed.
	            for (int i = 0; i < owner.buildings.size(); i++) {
	                str += owner.buildings.get(i).getBulidid();
	                str1+=owner.buildings.get(i).getBulidname();
	            }
	            System.out.println(str);
	            Bulid bulid=new Bulid();
	            bulid.setBulidid(owner.buildings.get(owner.buildings.size()-1).getBulidid());
	            bulid.setBulidname(str1);
	            intent.putExtra("bulid", bulid);
	            // -1 is the value of Activity.RESULT_OK.
	            owner.setResult(-1, intent);
	            owner.finish();
		 } else{
			  if(owner.pendingCode<owner.buildings.size()){
					 owner.buildings.set(owner.pendingCode, owner.buildingAdapter.getBuilds().get(position)) ;
				 } else{
					 owner.buildings.add(owner.buildingAdapter.getBuilds().get(position));					 
				 }
	            // pendingCode moves to the next slot before the request is sent.
	            // BulidResultHandler lowers it again when a failure arrives with arg1 1.
	            owner.pendingCode++ ;
	            owner.loadingDialog = DialogFactory.createCenterLoadingDialog(owner, R.string.loading);
	            owner.loadingDialog.show();
	            // The position is passed on so the task can read the tapped entry's id from the
	            // adapter.
	            BackgroundExecutor.getInstance().execute(new NextBulidTask(this,position));
		 }
     }
}
