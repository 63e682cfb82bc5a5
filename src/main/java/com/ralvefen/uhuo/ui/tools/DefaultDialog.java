package com.ralvefen.uhuo.ui.tools;

import android.app.Dialog;
import android.content.Context;

/**
 * Desc:默认风格的Dialog<br>
 */
public class DefaultDialog extends Dialog {

	/**
	 * Subclasses pass the Context that the dialog shows in.
	 */
	protected DefaultDialog(Context context) {
		super(context);
	}
}
