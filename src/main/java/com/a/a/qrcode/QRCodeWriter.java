package com.a.a.qrcode;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import java.util.Map;

public final class QRCodeWriter implements Writer {

  // Quiet zone width on each side, in modules
  private static final int QUIET_ZONE_SIZE = 4;

  /**
   * Scales modules by the largest whole multiple that fits and centers them. The output is never
   * smaller than the code plus its quiet zone.
   */
  private static BitMatrix renderResult(QRCode code, int width, int height) {
    com.google.zxing.qrcode.encoder.ByteMatrix input = code.getMatrix();
    // The encoder must have filled the matrix before rendering.
    if (input == null) {
      throw new IllegalStateException();
    }
    int inputWidth = input.getWidth();
    int inputHeight = input.getHeight();
    // The shift doubles the quiet zone to cover both sides.
    int qrWidth = inputWidth + (QUIET_ZONE_SIZE << 1);
    int qrHeight = inputHeight + (QUIET_ZONE_SIZE << 1);
    // Requests below the code-plus-quiet-zone size are raised to it, so width or height 0 still
    // renders and multiple is at least 1.
    int outputWidth = Math.max(width, qrWidth);
    int outputHeight = Math.max(height, qrHeight);

    int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
    // Padding includes both the quiet zone and the extra white pixels to accommodate the requested
    // dimensions. For example, if input is 25x25 the QR will be 33x33 including the quiet zone.
    // If the requested size is 200x160, the multiple will be 4, for a QR of 132x132. These will
    // handle all the padding from 100x100 (the actual QR) up to 200x160.
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
        // Only modules equal to 1 are drawn as multiple x multiple blocks.
        if (input.get(inputX, inputY) == 1) {
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }

    return output;
  }

  @Override
  public BitMatrix encode(String contents, com.google.zxing.BarcodeFormat format, int width, int height)
      throws WriterException {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                                com.google.zxing.BarcodeFormat format,
                                int width,
                                int height,
                                Map hints) throws WriterException {

    // A null contents throws NullPointerException here rather than IllegalArgumentException.
    if (contents.length() == 0) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != com.google.zxing.BarcodeFormat.QR_CODE) {
      throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
    }

    // Zero is allowed; only negative sizes are rejected.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' +
          height);
    }

    // Defaults to L. A hint value that is not an ErrorCorrectionLevel fails the cast with
    // ClassCastException.
    com.google.zxing.qrcode.decoder.ErrorCorrectionLevel errorCorrectionLevel = com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.L;
    if (hints != null) {
      com.google.zxing.qrcode.decoder.ErrorCorrectionLevel requestedECLevel = (com.google.zxing.qrcode.decoder.ErrorCorrectionLevel) hints.get(EncodeHintType.ERROR_CORRECTION);
      if (requestedECLevel != null) {
        errorCorrectionLevel = requestedECLevel;
      }
    }

    QRCode code = new QRCode();
    // Fills code in place; hints are passed on as given, including null.
    Encoder.encode(contents, errorCorrectionLevel, hints, code);
    return renderResult(code, width, height);
  }
}
