package com.ralvefen.uhuo.ui.tools;

import android.app.Dialog;

/**
 * Desc:统一风格的Dialog <br>
 */
public class BaseDialog extends Dialog {

	/**
	 * Subclasses are built without a Context; Dialog receives null.
	 */
	protected BaseDialog() {
		super(null);
	}
}
