package com.a.a.c.matrix;

/**
 * One row of a PDF417 symbol, one byte (0 or 1) per module.
 */
final class BarcodeRow {

  private final byte[] row;

  BarcodeRow(int width) {
    this.row = new byte[width];
  }

  void set(int x, byte value) {
    row[x] = value;
  }

  /** The row with each module repeated scale times. */
  byte[] getScaledRow(int scale) {
    byte[] output = new byte[row.length * scale];
    for (int i = 0; i < output.length; i++) {
      output[i] = row[i / scale];
    }
    return output;
  }
}
