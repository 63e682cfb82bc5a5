/*
 * Handles the gallery button of the PS_SendShow dialog. It starts the activity's pick intent with
 * request code 1, distinct from the camera's 0, then dismisses the dialog.
 */
package com.ralvefen.uhuo.photoShow;

import android.app.AlertDialog;
import android.view.View;

/**
 * Alert对话框 - 启动相册软件的按钮监听。
 */
class GalleryOptionListener implements View.OnClickListener {

	final PS_SendShow activity;
	private final AlertDialog dialog;

	GalleryOptionListener(PS_SendShow parent, AlertDialog dialog) {
		this.activity = parent;
		this.dialog = dialog;
	}

	/**
	 * 按钮已点击事件。
	 */
	@Override
	public void onClick(View v) {
		activity.startActivityForResult(activity.createPickIntent(), 1);
		dialog.dismiss();
	}
}
