package com.ralvefen.uhuo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.ralvefen.uhuo.R;

/**
 * The registration avatar picker. Item 0 takes a photo into the head file (request 1, cropped
 * afterwards); any other item picks an image from the album, cropped into the head file (request
 * 2). Without an SD card nothing starts.
 */
class PickItemListener implements DialogInterface.OnClickListener {
	final RegisterFragment owner;

	PickItemListener(RegisterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!owner.storageHelper.isSdcardAvailable()) {
			Toast.makeText(owner.getActivity(),
					owner.getResources().getString(R.string.issdcard), Toast.LENGTH_SHORT).show();
			return;
		}
		Uri headUri = Uri.fromFile(owner.headFile());
		Intent intent;
		if (which == 0) {
			intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, headUri);
			owner.startActivityForResult(intent, 1);
			return;
		}
		intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", owner.outputWidth);
		intent.putExtra("outputY", owner.outputHeight);
		intent.putExtra("scale", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, headUri);
		intent.putExtra("return-data", false);
		owner.startActivityForResult(intent, 2);
	}
}
