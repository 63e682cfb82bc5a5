/*
 * Launches the camera intent built by PS_Mainlist.createCameraIntent with request code 0, whose
 * output path onActivityResult reads back from preferences, then dismisses the menu dialog.
 */
package com.ralvefen.uhuo.photoShow;

import android.app.AlertDialog;
import android.view.View;

class TakePhotoClickListener implements View.OnClickListener {

	final PS_Mainlist owner;
	private final AlertDialog dialog;

	TakePhotoClickListener(PS_Mainlist owner,
			AlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.owner.startActivityForResult(
				this.owner.createCameraIntent(this.owner.getApplicationContext()),
				0);
		dialog.dismiss();
	}
}
