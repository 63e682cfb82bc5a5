package com.zenteren.community.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the camera when storage is available. The camera writes into the new file from
 * createTempFile, which request code 1 reads back.
 */
class TakePhotoClickListener implements View.OnClickListener {

	private final CA_communityPublish activity;

	TakePhotoClickListener(CA_communityPublish publish) {
		activity = publish;
	}

	@Override
	public void onClick(View v) {
		if (activity.checkSdCard()) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.createTempFile()));
			activity.startActivityForResult(intent, 1);
			activity.photoDialog.dismiss();
		}
	}
}
