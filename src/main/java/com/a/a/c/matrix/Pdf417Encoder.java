package com.a.a.c.matrix;

import com.google.zxing.WriterException;
import com.google.zxing.pdf417.encoder.Compaction;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Builds the module matrix of a PDF417 symbol with ZXing's encoder. ZXing keeps that encoder
 * package-private, so it is reached by reflection; its rows are copied into a BarcodeMatrix.
 */
final class Pdf417Encoder {

  private boolean byteCompaction;
  private BarcodeMatrix barcodeMatrix;

  /** With utf8 the text is written in byte compaction, otherwise the compaction is chosen. */
  void configure(boolean utf8) {
    this.byteCompaction = utf8;
  }

  void encode(String contents, int errorCorrectionLevel) throws WriterException {
    byte[][] rows;
    try {
      Class<?> encoderClass = Class.forName("com.google.zxing.pdf417.encoder.PDF417");
      Constructor<?> constructor = encoderClass.getDeclaredConstructor();
      constructor.setAccessible(true);
      Object encoder = constructor.newInstance();
      Method setCompaction = encoderClass.getDeclaredMethod("setCompaction", Compaction.class);
      setCompaction.setAccessible(true);
      setCompaction.invoke(encoder, byteCompaction ? Compaction.BYTE : Compaction.AUTO);
      Method generate = encoderClass.getDeclaredMethod("generateBarcodeLogic", String.class, int.class);
      generate.setAccessible(true);
      generate.invoke(encoder, contents, errorCorrectionLevel);
      Method getMatrix = encoderClass.getDeclaredMethod("getBarcodeMatrix");
      getMatrix.setAccessible(true);
      Object matrix = getMatrix.invoke(encoder);
      Method getRows = matrix.getClass().getDeclaredMethod("getMatrix");
      getRows.setAccessible(true);
      rows = (byte[][]) getRows.invoke(matrix);
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof WriterException) {
        throw (WriterException) e.getCause();
      }
      throw new WriterException(String.valueOf(e.getCause()));
    } catch (ReflectiveOperationException e) {
      throw new WriterException(e.toString());
    }
    // ZXing's rows come bottom row first and hold the start and stop patterns: 17 modules for
    // each of the 4 side columns, plus the stop bar.
    int rowCount = rows.length;
    BarcodeMatrix result = new BarcodeMatrix(rowCount - 2, (rows[0].length - 1) / 17 - 4);
    for (int i = 0; i < rowCount; i++) {
      byte[] source = rows[rowCount - 1 - i];
      BarcodeRow row = result.getCurrentMatrix();
      for (int x = 0; x < source.length; x++) {
        row.set(x, source[x]);
      }
      result.advance();
    }
    barcodeMatrix = result;
  }

  BarcodeMatrix getBarcodeMatrix() {
    return barcodeMatrix;
  }
}
