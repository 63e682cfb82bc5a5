/*
 * Declares a final class with no fields or methods.
 */
package com.ralvefen.uhuo;

public final class AppUtils {
}
