/*
 * Opens the image picker from PS_Mainlist.createPickIntent with request code 1, which
 * onActivityResult resolves to a file path, then dismisses the menu dialog.
 */
package com.ralvefen.uhuo.photoShow;

import android.app.AlertDialog;
import android.view.View;

class AlbumClickListener implements View.OnClickListener {

	final PS_Mainlist owner;
	private final AlertDialog dialog;

	AlbumClickListener(PS_Mainlist owner,
			AlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.owner.startActivityForResult(this.owner.createPickIntent(), 1);
		dialog.dismiss();
	}
}
