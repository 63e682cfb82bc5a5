/*
 * Opens a full-screen gallery of the item's pictures, starting at the one that was tapped.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.ralvefen.uhuo.bean.thingbean.IssueDetail;
import com.ralvefen.uhuo.util.AppConfig;
import com.soltera.controls.imageswitcher.ImageSwitcher;

import java.util.ArrayList;

class ShowImagesClickListener implements OnClickListener {
	final BS_bartershare_info activity;
	private final IssueDetail issueDetail;

	ShowImagesClickListener(BS_bartershare_info activity,
			IssueDetail issueDetail) {
		this.activity = activity;
		this.issueDetail = issueDetail;
	}

	@Override
	public void onClick(View v) {
		String fileDir = AppConfig.imageDir;
		Intent intent = new Intent(activity, ImageSwitcher.class);
		// The tag must be an Integer index into the picture list.
		intent.putExtra("index", ((Integer) v.getTag()).intValue());
		ArrayList<String> paths = new ArrayList<String>();
		// Each URL is mapped to its cached file under imageDir, named by Universal Image Loader's
		// MD5 file name generator, so the gallery reads local files. "pathes" is the extra key
		// that ImageSwitcher receives.
		for (String path : (ArrayList<String>) issueDetail.getPiclist()) {
			paths.add(fileDir + new Md5FileNameGenerator().generate(path));
		}
		intent.putExtra("pathes", paths);
		activity.startActivity(intent);
	}
}
