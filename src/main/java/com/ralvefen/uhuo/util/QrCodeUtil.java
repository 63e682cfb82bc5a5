/*
 * Builds a QR code bitmap: the matrix from QRCodeWriter is copied into an ARGB pixel array, with
 * set cells black and the rest white, and then wrapped in a Bitmap.
 */
package com.ralvefen.uhuo.util;

import android.graphics.Bitmap;

import com.a.a.qrcode.QRCodeWriter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成工具。
 */
public class QrCodeUtil {

	/**
	 * Encodes content (UTF-8) as a square QR code of size x size pixels, black on white.
	 */
	public static Bitmap createQrBitmap(String content, int size) throws WriterException {
		Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
		// The bitmap takes the matrix's own width and height, not size.
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Row-major index: with width 200, cell (3, 2) lands at 2*200+3 = 403.
				pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
			}
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}
}
