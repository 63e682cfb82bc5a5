/*
 * Keeps rows plus two row objects, each (columns + 4) * 17 + 1 wide, with a cursor that advance
 * moves and getCurrentMatrix reads. getScaledMatrix then stacks scaled copies of those rows into a
 * byte grid.
 */
package com.a.a.c.matrix;

final class BarcodeMatrix {

  private final BarcodeRow[] matrices;
  private int currentIndex;
  private final int rowCount;
  private final int columnCount;

  BarcodeMatrix(int rows, int columns) {
    this.matrices = new BarcodeRow[rows + 2];
    for (int i = 0, matricesLength = this.matrices.length; i < matricesLength; i++) {
      this.matrices[i] = new BarcodeRow((columns + 4) * 17 + 1);
    }
    this.columnCount = columns * 17;
    this.rowCount = rows + 2;
    currentIndex = 0;
  }

  void advance() {
    currentIndex++;
  }

  byte[][] getScaledMatrix(int xScale, int yScale) {
    byte[][] matrix = new byte[rowCount * yScale][columnCount * xScale];
    // With rows = 3 and yScale = 2, rowCount is 5 and maxi is 10, so output row 9 comes from
    // stored row 0 and output row 0 from stored row 4.
    for (int i = 0, maxi = rowCount * yScale; i < maxi; i++) {
      // Rows are filled from the bottom up
      matrix[maxi - i - 1] = matrices[i / yScale].getScaledRow(xScale);
    }
    return matrix;
  }

  BarcodeRow getCurrentMatrix() {
    return matrices[currentIndex];
  }
}
