package com.ralvefen.uhuo.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a picture, e.g. for the background behind a head image.
 */
public class BitmapBlurHelper {

	/**
	 * Returns a blurred copy of bitmap: a horizontal then a vertical box blur, each averaging the
	 * 2 * radius + 1 pixels around a point (edges repeat the border pixel). bitmap itself is left
	 * as it was; null gives null.
	 */
	public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
		if (bitmap == null) {
			return null;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		int[] tmp = new int[w * h];
		boxBlur(pixels, tmp, w, h, radius, 1, w);
		boxBlur(tmp, pixels, h, w, radius, w, 1);
		Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, w, 0, 0, w, h);
		return result;
	}

	/**
	 * Blurs lines of length len along step; lines follow each other by lineStep.
	 */
	private static void boxBlur(int[] src, int[] dst, int len, int lines, int radius, int step,
			int lineStep) {
		int count = 2 * radius + 1;
		for (int line = 0; line < lines; line++) {
			int base = line * lineStep;
			int a = 0, r = 0, g = 0, b = 0;
			for (int i = -radius; i <= radius; i++) {
				int p = src[base + clamp(i, len) * step];
				a += p >>> 24;
				r += (p >> 16) & 0xFF;
				g += (p >> 8) & 0xFF;
				b += p & 0xFF;
			}
			for (int i = 0; i < len; i++) {
				dst[base + i * step] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8)
						| (b / count);
				int out = src[base + clamp(i - radius, len) * step];
				int in = src[base + clamp(i + radius + 1, len) * step];
				a += (in >>> 24) - (out >>> 24);
				r += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
				g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
				b += (in & 0xFF) - (out & 0xFF);
			}
		}
	}

	private static int clamp(int i, int len) {
		return i < 0 ? 0 : (i >= len ? len - 1 : i);
	}
}
