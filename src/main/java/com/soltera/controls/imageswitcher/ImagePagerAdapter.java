/*
 * Supplies the pager with one zoomable photo view per entry in the switcher's path list. Each page
 * is built on demand by decoding its image through the switcher at screen-size scale. The view id
 * is set to the position so other code can find the current page by id, and the page's bitmap is
 * recycled when the pager removes it.
 */
package com.soltera.controls.imageswitcher;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import uk.co.senab.photoview.PhotoView;

public class ImagePagerAdapter extends PagerAdapter {
	private Activity activity;
	final ImageSwitcher switcher;
	public ImagePagerAdapter(ImageSwitcher imageSwitcher,Activity activity) {
		this.switcher = imageSwitcher;
		this.activity = activity;
	}

	@Override
	public int getItemPosition(Object object) {
		// -2 is PagerAdapter.POSITION_NONE, so every data-set change makes the pager destroy and
		// recreate all pages instead of keeping the existing ones.
		return -2;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		PhotoView photoView = new PhotoView(activity);
		// RotateClickListener finds the current page through this id, so it must equal the pager
		// position.
		photoView.setId(position);
		// Decoded on the calling thread at screen size. A null result leaves the view empty; the
		// bitmap is freed in destroyItem when the page leaves the pager.
		photoView.setImageBitmap(switcher.loadScaledBitmap(position,1));
		container.addView(photoView);
		return photoView;

	}

	@Override
	public void destroyItem(ViewGroup container, int position,
			Object object) {
		container.removeView((View) object);
		Drawable drawable = ((PhotoView) object).getDrawable();
		// A view left empty has no BitmapDrawable and is skipped; the same bitmap also sits in the
		// switcher's list, where onDestroy skips bitmaps already recycled here.
		if (drawable instanceof BitmapDrawable)
			((BitmapDrawable) drawable).getBitmap().recycle();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((View) object);
	}

	@Override
	public int getCount() {
		return switcher.paths.size();
	}
}
