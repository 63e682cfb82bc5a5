/*
 * Scales the bitmap by one factor so it fits wholly inside the view and keeps its aspect ratio,
 * then centres it, which leaves bars on the other axis.
 */
package com.soltera.controls.imageswitcher.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one picture, fitted into the view and centred.
 */
public class ImageZoomView extends View {

	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Rect src = new Rect();
	private final Rect dst = new Rect();
	private Bitmap bitmap;

	public ImageZoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImage(Bitmap bitmap) {
		this.bitmap = bitmap;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn before layout gives the view a size, or for a recycled bitmap, which
		// drawBitmap would reject.
		if (bitmap == null || bitmap.isRecycled() || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		int bw = bitmap.getWidth();
		int bh = bitmap.getHeight();
		// Example: a 2000x1000 bitmap in a 1080x1920 view gives fit 0.54, so a 1080x540 image is
		// drawn at top 690.
		float fit = Math.min((float) getWidth() / bw, (float) getHeight() / bh);
		int w = (int) (bw * fit);
		int h = (int) (bh * fit);
		int left = (getWidth() - w) / 2;
		int top = (getHeight() - h) / 2;
		src.set(0, 0, bw, bh);
		dst.set(left, top, left + w, top + h);
		canvas.drawBitmap(bitmap, src, dst, paint);
	}
}
