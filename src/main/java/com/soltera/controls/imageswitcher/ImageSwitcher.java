/*
 * Shows a list of image files in a swipeable pager, taking paths and a start index from intent
 * extras, or a single file path from a VIEW intent's data URI. loadScaledBitmap decodes each
 * image: it downsamples by powers of two, then rescales to fit the screen times a ratio, and it
 * records every result so onDestroy can recycle the bitmaps still alive. A separate zoom view
 * loads the gallery's current item at three times screen size, and movedClick toggles it between
 * zoom and pan.
 */
package com.soltera.controls.imageswitcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.ui.tools.HackyViewPager;
import com.soltera.controls.imageswitcher.zoom.ImageZoomView;
import com.soltera.controls.imageswitcher.zoom.ZoomMode;
import com.soltera.controls.imageswitcher.zoom.ZoomModeController;
import com.soltera.controls.imageswitcher.zoom.ZoomModel;

import java.util.ArrayList;

public class ImageSwitcher extends Activity {
	private FlingGallery flingGallery;
	/**
	 * loadScaledBitmap appends every bitmap it returns, and only onDestroy empties the list, so it
	 * grows with each page decode.
	 */
	private ArrayList bitmaps = new ArrayList();

	/**
	 * Raw list of file path strings indexed by page position; ImagePagerAdapter.getCount reads its
	 * size.
	 */
	ArrayList paths;
	private ImageZoomView zoomView;

	private boolean panMode;
	private ImageView panIndicator;
	private ZoomModel zoomState;
	private ZoomModeController zoomController;
	private ProgressBar progressBar;
	private Bitmap currentBitmap;
	private int currentIndex;
	private int screenWidth;
	private int screenHeight;

	/**
	 * Returns null for an out-of-range index or an undecodable file; ratio scales the target box,
	 * 1 for pager pages and 3 for the zoom view.
	 */
	final Bitmap loadScaledBitmap(int index, int ratio)
	{
		if (index < 0 || index >= paths.size())
			return null;
		String url = (String) paths.get(index);

		Bitmap result = null;
		// 1.设置 inJustDecodeBounds = true
		BitmapFactory.Options opts = null;
		try
		{
			Log.d("ImageSwitcher", "url:"+url);
			opts = new BitmapFactory.Options();

			// This first pass only fills outWidth and outHeight, and no pixels are decoded, so bp
			// is overwritten below.
			opts.inJustDecodeBounds = true;
			// 2.读取原始图片

			Bitmap bp = BitmapFactory.decodeFile(url, opts);

			int w = opts.outWidth;
			int h = opts.outHeight;

			// 3.计算采样率
			int scale = 1;
			// Example with a 4000x3000 image, a 1080x1920 screen and ratio 1: the limits are 2160
			// by 3840, 4000 exceeds 2160 so scale becomes 2, then 2000 and 1500 fit and the loop
			// stops.
			while (true)
			{
				if (w / scale > screenWidth * 2 * ratio
						|| h / scale > screenHeight * 2 * ratio)
					scale *= 2;
				else
					break;
			}

			// 4.设置JustDecodeBounds = false，开始真正的解析原图片
			opts = new BitmapFactory.Options();
			// A fresh Options object makes sure inJustDecodeBounds is false; inSampleSize drops
			// pixels during decode, which uses less memory than decoding at full size.
			opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opts.inSampleSize = scale;
			bp = BitmapFactory.decodeFile(url, opts);

			// 5.根据手机分辩率，缩放图片
			if (bp != null)
			{

				int origHeight = bp.getHeight();
				int origWidth = bp.getWidth();

				// ratioWidth is the image aspect and ratioHeight the screen aspect; a relatively
				// wider image is fitted to screen width, e.g. 2000x1500 (1.33) on 1080x1920 (0.56)
				// gives 1080x810.
				float ratioWidth = (float) origWidth / origHeight;
				float ratioHeight = (float) screenWidth / screenHeight;

				int newWidth = ratioWidth >= ratioHeight ? screenWidth * ratio
						: (int) (screenHeight * ratio * ratioWidth);
				int newHeight = ratioWidth >= ratioHeight ? (int) (screenWidth
						* ratio / ratioWidth) : screenHeight * ratio;

				float scaleWidth = ((float) newWidth) / origWidth;
				float scaleHeight = ((float) newHeight) / origHeight;
				// 6.缩放图片
				Matrix matrix = new Matrix();
				matrix.postScale(scaleWidth, scaleHeight);
				result = Bitmap.createBitmap(bp, 0, 0, origWidth, origHeight,
						matrix, true);

				bitmaps.add(result);
			}
		}
		catch (OutOfMemoryError e)
		{
			// Rethrown so the caller decides: resetZoomedImage catches it and shows a toast, while
			// instantiateItem has no handler.
			throw e;
		}

		return result;

	}

	private boolean isViewAction() {
		return Intent.ACTION_VIEW.equals(getIntent().getAction());
	}

	private void resetZoomedImage() {

		// The zoomed image is chosen by the gallery's position, not the pager's.
		int i = flingGallery.getCurrentPosition();
		// The previous zoom bitmap is recycled first, so this field holds at most one zoom bitmap
		// at a time.
		if (currentBitmap != null)
			currentBitmap.recycle();
		currentBitmap = null;
		try {
			currentBitmap = loadScaledBitmap(i,3);
		} catch (OutOfMemoryError e) {
			Toast.makeText(this, "内存不足，图片加载失败。", Toast.LENGTH_SHORT).show();
		}
		// currentBitmap is still null here after an out-of-memory error or a bad index, and it is
		// passed on as is.
		zoomView.setImage(currentBitmap);


		zoomController.setMode(ZoomMode.ZOOM);
		zoomState.setFocusX(0.5f);
		zoomState.setFocusY(0.5f);
		// The zoom view opens centred at three times zoom, matching the ratio-3 decode.
		zoomState.setScale(3);
		zoomState.notifyObservers();
	}

	public void showZoomView() {
		resetZoomedImage();
		flingGallery.setVisibility(View.GONE);
		// Resetting panMode means the next movedClick switches to PAN.
		panMode = false;

		zoomView.setVisibility(View.VISIBLE);

		panIndicator.setBackgroundColor(Color.TRANSPARENT);
		panIndicator.setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.zoomltag)).setText("双击浏览图片");

	}

	public void setProgressVisibility(int visibility) {
		progressBar.setVisibility(visibility);
		// The gallery accepts touch only when the progress bar is GONE; INVISIBLE still blocks
		// touch.
		flingGallery.setCanTouch(View.GONE == visibility);
	}
	public void movedClick(View v){
		panMode = !panMode;

		if (panMode) {
			zoomController.setMode(ZoomMode.PAN);
			panIndicator
					.setBackgroundResource(R.drawable.pressed_application_background);
		} else {
			zoomController.setMode(ZoomMode.ZOOM);
			panIndicator.setBackgroundColor(Color.TRANSPARENT);
		}
	}
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();

        DisplayMetrics dMetrics = new DisplayMetrics();
		 getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
	     // Screen size must be read before the adapter is attached, because loadScaledBitmap's
	     // limits come from these fields.
	     screenWidth =dMetrics.widthPixels ;
		 screenHeight = dMetrics.heightPixels;
        //PS:如果使用 Intent.ACTION_VIEW 进入图片展示页面
        //使用 getIntent().getData() 获取 Uri
        if(!isViewAction())
        {
	        // The key "pathes" must match the sender's spelling; with no extra, paths is null.
	        paths = i.getStringArrayListExtra("pathes");
	        currentIndex = i.getIntExtra("index", 0); 
        }else
        {
            paths = new ArrayList();             
            // The data URI's path is used as a file path, giving a one-image list.
            paths.add(i.getData().getPath());

            currentIndex =0;

        } 
        setContentView(R.layout.myhorizontalview);

        progressBar = (ProgressBar) findViewById(R.id.progress_circular);
        panIndicator = (ImageView) findViewById(R.id.removed);
        ImageButton rotateButton = (ImageButton) findViewById(R.id.button);
		rotateButton.setOnClickListener(new RotateClickListener(this));
		flingGallery = (FlingGallery) findViewById(R.id.horizontalview);
		zoomView = (ImageZoomView) findViewById(R.id.zoomview);
		zoomState = new ZoomModel();
		zoomController = new ZoomModeController();

    	  HackyViewPager mViewPager= ((HackyViewPager) findViewById(R.id.myViewPager1));
          // The adapter is attached last, after paths and screen size are set, because the pager
          // may build pages at once.
          mViewPager.setAdapter(new ImagePagerAdapter(this,this));
          mViewPager.setCurrentItem(currentIndex);

    }

	@Override
	protected void onDestroy() {
		if(currentBitmap!=null)
			currentBitmap.recycle();

		super.onDestroy();
		// currentBitmap is also in this list, and the isRecycled check skips it because it was
		// recycled above.
		for (Object obj : bitmaps) {
			Bitmap b = (Bitmap) obj;
			if (!b.isRecycled())
				b.recycle();
		}
		bitmaps.clear();
		bitmaps = null;
		System.gc();
	}

}
