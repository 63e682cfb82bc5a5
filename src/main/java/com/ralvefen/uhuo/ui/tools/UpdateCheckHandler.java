/*
 * Handles the update-check result on its looper. It acts only when no update dialog exists or the
 * dialog is showing. With dismissOnFinish, the waiting dialog is closed and the outcome is
 * reported through notifyUpdateState. Message 1 carries an Update in msg.obj.
 */
package com.ralvefen.uhuo.ui.tools;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ralvefen.uhuo.bean.onlinestoreBean.Update;

class UpdateCheckHandler extends Handler {
	private final boolean dismissOnFinish;	
	final UpdateChecker owner;
	UpdateCheckHandler(UpdateChecker owner,boolean dismissOnFinish){
		this.owner = owner;
		this.dismissOnFinish = dismissOnFinish;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// If the dialog exists but is hidden, the result is dropped.
		if (owner.updateDialog == null||owner.updateDialog.isShowing()) {
			if(dismissOnFinish&& owner.updateDialog!=null){
				owner.updateDialog.dismiss();
				owner.updateDialog = null;
			}
			if (msg.what == 1) {
				owner.update = (Update)msg.obj;
				if(owner.update !=null){
				String onlineVersion = owner.update.getVcode();
				String updateState = owner.update.getState();
				// Empty or null keeps the previous updateState, and a non-numeric value throws an
				// uncaught NumberFormatException.
				if(updateState!=null&&!updateState.equals(""))
					owner.updateState = Integer.parseInt(updateState);
				String currentVersion;
				try {
					currentVersion = owner.context.getPackageManager().getPackageInfo(
							owner.context.getPackageName(), 0).versionName;
					if(onlineVersion!=null&&!onlineVersion.equals("")){
					// Any string difference counts as newer, not just a higher version.
					if(!onlineVersion.equals(currentVersion)){
						owner.downloadUrl = owner.update.getPath();
						owner.updateLog = owner.update.getUpdata_log();
						// State 3 and state 2 show the dialog with different flags, and any other
						// state shows nothing.
						if(owner.updateState==3)
							 owner.showUpdateDialog(false);
							else if(owner.updateState==2)
								owner.showUpdateDialog(true);
					}else{
						if(dismissOnFinish)
						owner.notifyUpdateState(0);
						
					}
					}
				} catch (PackageManager.NameNotFoundException e) {
					Log.e("NameNotFoundException", e.getMessage());
				}
				}
				
			} else{
				// Any message other than 1 is reported as state 1.
				if(dismissOnFinish)
				owner.notifyUpdateState(1);
				
			}
		}
	}

}
