/*
 * Puts an error state on an option and passes it to the option's data responder, so failures take
 * the same path to the caller as results.
 */
package com.ralvefen.uhuo.mina;

import android.util.Log;

public class OptionErrorReporter {

	public void throwDataError(UHOMinaOption uhominaoption, Exception e) {
		Log.e(getClass().getSimpleName(), String.valueOf(e.getMessage()));
		uhominaoption.setState(UHOMinaOption.DATEERROR);
		uhominaoption.getDatarespond().respondMsg(uhominaoption);
	}
	
	public void throwOptionFail(UHOMinaOption uhominaoption) {
		uhominaoption.setState(UHOMinaOption.OPTIONFAIL);
		uhominaoption.getDatarespond().respondMsg(uhominaoption);
	}

}
