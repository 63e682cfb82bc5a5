/*
 * Handles the camera button of the dialog shown by PS_SendShow. It starts the camera intent that
 * the activity builds with request code 0, then dismisses the dialog.
 */
package com.ralvefen.uhuo.photoShow;

import android.app.AlertDialog;
import android.view.View;

/**
 * Alert对话框 - 启动摄像软件的按钮监听。
 */
class CameraOptionListener implements View.OnClickListener {

	final PS_SendShow activity;
	private final AlertDialog dialog;

	CameraOptionListener(PS_SendShow parent, AlertDialog dialog) {
		this.activity = parent;
		this.dialog = dialog;
	}

	/**
	 * 按钮已点击事件。
	 */
	@Override
	public void onClick(View v) {
		// Request code 0 differs from the 1 used by GalleryOptionListener, so the two results can
		// be told apart.
		activity.startActivityForResult(
			activity.createCameraIntent(activity.getApplicationContext()),
			0);
		dialog.dismiss();
	}
}
