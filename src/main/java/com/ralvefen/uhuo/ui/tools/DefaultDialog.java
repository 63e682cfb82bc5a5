package com.ralvefen.uhuo.ui.tools;

import android.app.Dialog;

/**
 * Desc:默认风格的Dialog<br>
 */
public class DefaultDialog extends Dialog {

	/**
	 * Subclasses are built without a Context; Dialog receives null.
	 */
	protected DefaultDialog() {
		super(null);
	}
}
