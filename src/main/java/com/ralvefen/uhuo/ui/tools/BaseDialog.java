package com.ralvefen.uhuo.ui.tools;

import android.app.Dialog;
import android.content.Context;

/**
 * Desc:统一风格的Dialog <br>
 */
public class BaseDialog extends Dialog {

	/**
	 * Subclasses pass the Context that the dialog shows in.
	 */
	protected BaseDialog(Context context) {
		super(context);
	}
}
