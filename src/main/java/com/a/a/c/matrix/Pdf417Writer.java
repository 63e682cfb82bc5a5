package com.a.a.c.matrix;

import java.util.Map;

public final class Pdf417Writer implements com.google.zxing.Writer {

  /**
   * Encodes once at base scale 2x8 to measure the barcode, then rebuilds it at the largest whole
   * multiple that fits width and height.
   */
  private static com.google.zxing.common.BitMatrix encodeMatrix(Pdf417Encoder enc, String contents, int width, int height)
      throws com.google.zxing.WriterException {
    //  1st step: Encode the contents and build the matrix at base scale:
    enc.encode(contents, 2);
    byte[][] originalScale = enc.getBarcodeMatrix().getScaledMatrix(2, 8);

    byte[][] rotated;
    boolean rotate = false;
    // Rotates when the requested orientation and the matrix's differ, e.g. height > width with a
    // matrix that is not taller than wide.
    if (height > width ^ originalScale[0].length < originalScale.length) { //flip aspect ratio by rotating
      rotate = true;
      rotated = rotate(originalScale);
    } else {
      // no need to rotate
      rotated = originalScale;
    }

    // 2nd step: Scale matrix up up to fit in the required size
    int scaleX = width / rotated[0].length;
    int scaleY = height / rotated.length;

    int scale = scaleX < scaleY ? scaleX : scaleY;

    // Scale 0 or 1 keeps the base matrix, so the output can exceed the requested size.
    if (scale > 1) {
      // rebuild the matrix at the larger scale
      originalScale = enc.getBarcodeMatrix().getScaledMatrix(2 * scale, 2 * 4 * scale);
      // The rebuilt matrix is unrotated, so the earlier rotation decision is applied again.
      return toBitMatrix(rotate ? rotate(originalScale) : originalScale);
    } else {
      return toBitMatrix(rotated);
    }
  }

  private static com.google.zxing.common.BitMatrix toBitMatrix(byte[][] matrix) {
    // Add a margin of 30 on each side

    com.google.zxing.common.BitMatrix bitMatrix = new com.google.zxing.common.BitMatrix(matrix[0].length + 60, matrix.length + 60);
    
    bitMatrix.clear();

    // Copy the set modules of the scaled matrix to the output, offset by the margin:
    for (int x = 0; x < matrix.length; x++) {
      for (int y = 0; y < matrix[0].length; y++) {
        if (matrix[x][y] == 1) {
          bitMatrix.set(y + 30, matrix.length - 1 - x + 30);
        }
      }
    }
    return bitMatrix;
  }

  private static Pdf417Encoder createEncoder(com.google.zxing.BarcodeFormat format, boolean utf8) {
    if (format != com.google.zxing.BarcodeFormat.PDF_417) {
      throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }
    Pdf417Encoder enc = new Pdf417Encoder();
    enc.configure(utf8);
    return enc;
  }

  /**
   * Quarter turn: input row x becomes output column length-1-x, so a 3x5 input yields 5x3.
   */
  private static byte[][] rotate(byte[][] input) {
    byte[][] rotatedWH = new byte[input[0].length][input.length];
    for (int x = 0; x < input.length; x++) {
      int backx = input.length - x - 1;
      for (int y = 0; y < input[0].length; y++) {
        rotatedWH[y][backx] = input[x][y];
      }
    }
    return rotatedWH;
  }

  @Override
  public com.google.zxing.common.BitMatrix encode(String contents,
                                                   com.google.zxing.BarcodeFormat format,
                                                   int width,
                                                   int height) throws com.google.zxing.WriterException {
    // Always encodes without UTF-8; encode() drops the hints.
    Pdf417Encoder enc = createEncoder(format, false);
    return encodeMatrix(enc, contents, width, height);

  }

  @Override
  public com.google.zxing.common.BitMatrix encode(String contents, com.google.zxing.BarcodeFormat format, int width, int height, Map hints) throws com.google.zxing.WriterException {
    return encode(contents, format, width, height);
  }
}
