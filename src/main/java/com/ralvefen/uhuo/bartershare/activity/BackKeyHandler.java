/*
 * Callback contract that lets another object handle back presses and key events for a given
 * activity.
 */
package com.ralvefen.uhuo.bartershare.activity;

import android.app.Activity;
import android.view.KeyEvent;

public interface BackKeyHandler {
	boolean handleBack(Activity activity);

	boolean handleKey(int keyCode, KeyEvent event, Activity activity);
}
