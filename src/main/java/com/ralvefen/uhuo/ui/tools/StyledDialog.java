/*
 * Plain Dialog subclass taking a theme id; the builders create it with R.style.Dialog.
 */
package com.ralvefen.uhuo.ui.tools;

import android.app.Dialog;
import android.content.Context;

/**
 * Desc:Dialog styes <br>
 */
public class StyledDialog extends Dialog {

	public StyledDialog(Context context, int theme) {
		super(context, theme);
	}
}
