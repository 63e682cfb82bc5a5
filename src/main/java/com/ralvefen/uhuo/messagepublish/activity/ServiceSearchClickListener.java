/*
 * Search-button listener that calls resetSearch only when inputText holds something other than
 * whitespace; blank input does nothing.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.view.View;

class ServiceSearchClickListener implements android.view.View.OnClickListener {
	private final ConvenientServiceAcitvity activity;
	
	ServiceSearchClickListener(ConvenientServiceAcitvity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		if (!activity.inputText.getText().toString().trim().equals("")) {
			activity.resetSearch();
		}
	}
}
