/*
 * Opens a full-size preview of a thumbnail on the publish screen.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

class ImagePreviewClickListener implements OnClickListener {
	final BS_bartershare_publish activity;

	ImagePreviewClickListener(BS_bartershare_publish activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The clicked view must be an ImageView whose content description holds the file path.
		// Request code 3 lets the publish activity recognise the result when it returns.
		ImageView iv=(ImageView) v;
		Intent intent = new Intent(activity, Bigimage.class);
		intent.putExtra("filepath", iv.getContentDescription());
		activity.startActivityForResult(intent, 3);
	}

}
