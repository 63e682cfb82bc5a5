/*
 * Opens ImageSwitcher when a picture view is tapped. It passes the tapped picture's index and a
 * local path for each picture URL in the message.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.content.Intent;
import android.view.View;

import com.ralvefen.uhuo.bean.messagepullbean.PublishMessage;
import com.ralvefen.uhuo.util.AppConfig;
import com.soltera.controls.imageswitcher.ImageSwitcher;

import java.util.ArrayList;

class AroundPicClickListener implements View.OnClickListener {
	private final PM_AroundOther activity;
	private final PublishMessage message;
	
	AroundPicClickListener(PM_AroundOther activity, PublishMessage message) {
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public void onClick(View arg0) {
		final String imageDir = AppConfig.imageDir;
		Intent intent = new Intent(activity,
				ImageSwitcher.class);
		// The view's tag must be an Integer picture index, or the cast throws.
		intent.putExtra("index",
				((Integer) arg0.getTag()).intValue());
		ArrayList<String> arrays = new ArrayList<String>();
		for (String url : (ArrayList<String>) message.getPic_list()) {
			// Each path is imageDir, a slash, then the Universal Image Loader MD5 file name for
			// the URL, so the disk-cache naming is matched and pic_list order is kept.
			arrays.add(imageDir
					+ "/"
					+ new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator()
							.generate(url));
		}
		intent.putExtra("pathes", arrays);
		activity.startActivity(intent);
	}
}
