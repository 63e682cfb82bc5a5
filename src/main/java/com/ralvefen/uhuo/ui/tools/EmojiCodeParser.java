package com.ralvefen.uhuo.ui.tools;

/**
 * Reads the number of a face code such as the "12" of "[12]".
 */
public class EmojiCodeParser {

	/**
	 * code must be decimal digits, as the face pattern matches; otherwise this throws
	 * NumberFormatException.
	 */
	public static int parseCode(String code) {
		return Integer.parseInt(code);
	}
}
