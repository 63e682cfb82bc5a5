/*
 * Leaves the guide screen. It saves the version name, opens Assistant_login, and finishes the
 * guide so Back does not return to it.
 */
package com.ralvefen.uhuo.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class GuideEnterListener implements OnClickListener{
	final GuideActivity activity;
	GuideEnterListener(GuideActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveVersionName();
		Intent intent = new Intent();
		intent.setClass(activity, Assistant_login.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
